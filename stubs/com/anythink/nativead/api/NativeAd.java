// Stand-in for TopOn's native ad: title, text and a Mintegral media view; prepare reports the impression.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.mbridge.msdk.nativex.view.MBMediaView;

public class NativeAd {
    private final String placementId;
    private ATNativeEventListener eventListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "Stand-in native ad";
    }

    public View getAdMediaView(Context context) {
        return new MBMediaView(context);
    }

    /**
     * Ignores the listener, so no close callback ever comes; TopOn calls it when the user closes
     * the ad.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        renderer.renderAdView(view, this);
    }

    public void prepare(ATNativeAdView view) {
        ATAdInfo info = new ATAdInfo(placementId);
        view.setOnClickListener(v -> eventListener.onAdClicked(view, info));
        eventListener.onAdImpressed(view, info);
    }

    public void destroy() {
        eventListener = null;
    }
}
