package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import org.json.JSONObject;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the app started and agreed, photos in the device's storage, waiting. */
public final class Jobs {
    private Jobs() {
    }

    /** MainActivity from a fresh install, privacy agreed: the tabs on Make. */
    public static MainActivity agreed() {
        Robolectric.setupContentProvider(MediaImages.class, "media");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        activity.findViewById(R.id.btn_agree_privacy_policy).performClick();
        idle(2);
        return activity;
    }

    /** Taps bottom tab i (0 Shop, 1 Make, 2 Search, 3 User centre). */
    public static void tab(MainActivity activity, int i) {
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        ((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(i).performClick();
        idle(2);
    }

    /** A w x h JPEG in the shared Pictures folder (where the album stand-in looks): skin-coloured with a dark top. */
    public static File photo(String name, int w, int h) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(224, 172, 140));
        canvas.clipRect(0, 0, w, h / 4);
        canvas.drawColor(Color.rgb(60, 40, 30));
        File file = new File(pictures, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The photo dialog's Album row: the album stand-in picks the newest photo in Pictures. */
    public static void pickPhoto(MainActivity activity) {
        notNull(photoDialog(activity.getSupportFragmentManager())).getDialog().findViewById(R.id.liAlbum).performClick();
        idle(1);
    }

    public static CustomDialog photoDialog(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof CustomDialog) return (CustomDialog) f;
            CustomDialog inner = photoDialog(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The asset json/name copied to the app's .json folder (the code's catalogue override), its root URLs at url. */
    public static JSONObject catalogue(String name, String url) throws Exception {
        JSONObject catalogue = new JSONObject(FileUtils.getAssestJsonString("json/" + name));
        for (String key : new String[]{"rooturl", "rooturlEN", "rooturlCH"}) if (catalogue.has(key)) catalogue.put(key, url);
        File copy = new File(DirConstants.LOCAL_JSON_FILE_PATH, name);
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        return catalogue;
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Work off the main thread (Glide, face detection, saves): wait up to 40 s of real time. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static <T> T notNull(T t) {
        assertNotNull(t);
        return t;
    }

    /** The device's media store (Q+ reads and saves go through it): rows are files, id = row index + 1. */
    public static class MediaImages extends ContentProvider {
        private static final List<File> ROWS = new ArrayList<>();

        private static File pictures() {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            return dir;
        }

        @Override
        public boolean onCreate() {
            ROWS.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File[] files = pictures().listFiles();
            for (File f : files == null ? new File[0] : files) if (!ROWS.contains(f)) ROWS.add(f);
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_id"});
            for (int i = 0; i < ROWS.size(); i++) {
                if (args == null || ROWS.get(i).getPath().contains(args[0].replace("%", ""))) c.addRow(new Object[]{ROWS.get(i).getPath(), i + 1});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String data = values.getAsString("_data");
            ROWS.add(data != null ? new File(data) : new File(pictures(), values.getAsString("_display_name")));
            return ContentUris.withAppendedId(uri, ROWS.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(ROWS.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
