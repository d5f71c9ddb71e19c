// Stand-in for TopOn's banner view: a plain strip, shown when it loads in a window.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onBannerClicked(new ATAdInfo(placementId)));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(placementId, () -> {
            setBackgroundColor(Color.rgb(30, 90, 200));
            setMinimumHeight(150);
            listener.onBannerLoaded();
            if (isAttachedToWindow()) {
                listener.onBannerShow(new ATAdInfo(placementId));
            }
        }, listener::onBannerFailed);
    }

    /**
     * Does nothing here, whereas TopOn's destroy releases the banner's resources.
     */
    public void destroy() {
    }
}
