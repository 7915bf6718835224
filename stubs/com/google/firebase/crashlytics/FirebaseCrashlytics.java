// Stand-in for Firebase Crashlytics: nothing is stored for sending, so no reports are ever unsent.
package com.google.firebase.crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> checkForUnsentReports() {
        return Tasks.forResult(false);
    }
}
