// Stand-in for Google Mobile Ads (com.google.android.gms.ads): why an ad did not load. On the host no ad ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** There is no ad server response behind these errors. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** Reports "no fill" to a load callback on the main thread, as every load here ends. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
