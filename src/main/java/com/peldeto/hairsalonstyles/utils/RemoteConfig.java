/*
 * Lazily created singleton over FirebaseRemoteConfig. Creating it installs defaults from an XML
 * resource and starts a fetch. When that fetch completes, successfully or not, fetchAndActivate
 * runs and the "show_guide_sub" flag is copied into PrefHelper.
 */
package com.peldeto.hairsalonstyles.utils;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;

public class RemoteConfig {
    private final FirebaseRemoteConfig remoteConfig;
    private static RemoteConfig instance;

    /**
     * Not synchronized: the first call creates the instance, which also starts a fetch.
     */
    public static RemoteConfig inst() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    private RemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        fetch();
    }

    public Task<Void> fetch() {
        LogUtils.e("test_", "fetch");
        if (remoteConfig == null) return null;
        return remoteConfig
                .fetch()
                .addOnFailureListener(e -> LogUtils.e("test_", e))
                .addOnCompleteListener(task -> {
                    // This runs after a failed fetch too. getBoolean then returns the active
                    // value, or the XML default if none is active.
                    remoteConfig.fetchAndActivate().addOnCompleteListener(activateTask -> {
                        boolean isShowSub = remoteConfig.getBoolean("show_guide_sub");
                        LogUtils.e("test_", isShowSub);
                        new PrefHelper()
                                .setShowGuideFragment(isShowSub)
                                .commit();
                    });
                });
    }


    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
