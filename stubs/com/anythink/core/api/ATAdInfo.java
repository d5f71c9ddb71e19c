// Stand-in for TopOn's ATAdInfo: the stand-in (firm 0) fills the placement itself.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return placementId;
    }
}
