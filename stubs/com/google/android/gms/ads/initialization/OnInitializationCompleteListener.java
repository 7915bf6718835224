// Stand-in for Google Mobile Ads (com.google.android.gms.ads): start-up callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
