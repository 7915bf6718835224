// Robolectric shadow standing in for MMKV's (com.tencent:mmkv) native library on the JVM host: each store id
// is a key-value map written through at once to one file under the root dir (the app's files dir/mmkv),
// so values survive a restart of the app. doInitialize is shadowed so no library is loaded.
package com.tencent.mmkv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final List<Store> stores = new ArrayList<>();

    private static final class Store {
        final File file;
        final HashMap<String, Object> values;

        @SuppressWarnings("unchecked")
        Store(File file) {
            this.file = file;
            HashMap<String, Object> read = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    read = (HashMap<String, Object>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("unreadable MMKV file " + file, e);
                }
            }
            values = read;
        }

        synchronized boolean put(String key, Object value) {
            if (value == null) values.remove(key); else values.put(key, value);
            file.getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(values);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        synchronized Object get(String key) {
            return values.get(key);
        }
    }

    private static Store store(long handle) {
        synchronized (stores) {
            return stores.get((int) handle - 1);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (stores) {
            stores.clear();
        }
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
            MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath,
            long expectedCapacity) {
        File file = new File(rootPath != null ? rootPath : MMKV.getRootDir(), mmapID);
        synchronized (stores) {
            for (int i = 0; i < stores.size(); i++) {
                // Handles returned here are 1-based indexes into stores (0 is never returned), not
                // native object pointers as in MMKV, so store() turns a handle back into a list
                // slot by subtracting one.
                if (stores.get(i).file.equals(file)) return i + 1;
            }
            stores.add(new Store(file));
            return stores.size();
        }
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Always passes, whatever mode the store was opened with, unlike MMKV, which checks the
        // requested process mode against the one the store was opened in.
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return store(handle).put(key, value);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).put(key, null);
    }

    /** Every write above is already on disk. */
    @Implementation
    protected void sync(boolean sync) {
    }
}
