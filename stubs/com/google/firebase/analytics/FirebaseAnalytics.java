// Stand-in for Firebase Analytics: with no Firebase backend on the host, events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * One shared instance ignores its context; logEvent only writes name and parameters to the info
 * log.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }
}
