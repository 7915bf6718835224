// Stand-in for Firebase Remote Config: serves the in-app defaults (a <defaultsMap> XML resource of
// <entry><key/><value/></entry>); with no server, fetches complete with nothing new to activate.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * setDefaultsAsync parses the XML at once on the calling thread and replaces every earlier
 * default; entries without a key are dropped, and a missing value reads as empty. getBoolean
 * answers from these defaults alone, false for an absent key.
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) read.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        return value != null && TRUE.matcher(value).matches();
    }
}
