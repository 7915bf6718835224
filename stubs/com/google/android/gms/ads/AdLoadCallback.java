// Stand-in for Google Mobile Ads (com.google.android.gms.ads): load result of a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
