// Stand-in for Google Mobile Ads (com.google.android.gms.ads): SDK start-up; no mediation adapters are present.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Completion is posted to the main looper, so it arrives after initialize returns.
 */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
