// Stand-in for Google Mobile Ads (com.google.android.gms.ads): start-up state of the mediation adapters.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
