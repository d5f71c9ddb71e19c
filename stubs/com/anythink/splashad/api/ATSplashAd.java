// Stand-in for TopOn's splash ad: a plain view that a tap clicks, dismissed after the timeout.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * Shows a plain orange view, calls onAdClick per tap and onAdDismiss after timeout milliseconds
 * unless onDestory runs first; the request info is ignored.
 */
public class ATSplashAd extends StandInAd {
    private final ATSplashAdListener listener;
    private final int timeout;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo, ATSplashAdListener listener, int timeout) {
        super(placementId);
        this.listener = listener;
        this.timeout = timeout;
    }

    /**
     * Discards the map.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public static void checkSplashDefaultConfigList(Context context, String adSourceId, Map<String, Object> localExtra) {
    }

    public void loadAd() {
        load(listener::onAdLoaded, listener::onNoAdError);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = shown();
        View adView = new View(activity);
        adView.setBackgroundColor(Color.rgb(255, 140, 0));
        adView.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(adView);
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), timeout);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
