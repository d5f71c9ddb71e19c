// Part of the TopOn stand-in: an ad of one placement, ready once it loads.
package com.anythink.core.api;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final String placementId;
    private boolean ready;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return ready;
    }

    protected void load(Runnable loaded, Consumer<AdError> failed) {
        ATSDK.load(placementId, () -> {
            ready = true;
            loaded.run();
        }, failed);
    }

    protected ATAdInfo shown() {
        ready = false;
        return new ATAdInfo(placementId);
    }
}
