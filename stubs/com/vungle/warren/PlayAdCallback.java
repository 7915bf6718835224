// Stand-in for the Vungle SDK (com.vungle.warren): play events of an ad.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, VungleException exception);

    void onAdViewed(String placementId);
}
