/*
 * Keeps one interstitial ad preloaded and shows it on request. loadInter creates the
 * ATInterstitial and starts a load. showInter shows the ad when it is ready, or otherwise starts a
 * fresh load so a later call can succeed. onInterstitialAdClose reloads so the next show finds a
 * new ad. Show and click events go to ReportAd with the network and ad source IDs.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.brivonex.commonlib.LLWApi;

public class ToponInter implements ATInterstitialListener {

    private static ToponInter _instance;
    public static ToponInter getInstance() {
        if (_instance == null) {
            _instance = new ToponInter();
        }
        return _instance;
    }
    protected ATInterstitial mInterstitialAd;
    private ATInterstitial mFullscreen;
    protected LLWApi.LLWCallback mCallback;
    private String adid;

    /**
     * Must run before showInter, which uses mInterstitialAd without a null check; calling it again
     * replaces the previous ad object.
     */
    public void loadInter(Activity context, String adid) {
        mInterstitialAd = new ATInterstitial(context, adid);
        mInterstitialAd.setAdListener(this);
        mInterstitialAd.load();
    }

    /**
     * The callback and adid are only stored; when no ad is ready, nothing is shown for this call.
     */
    public void showInter(Activity context, String adid,LLWApi.LLWCallback callback ) {
        mCallback = callback;
        this.adid = adid;

        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(context);
        } else {
            mInterstitialAd.load();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.d("ricardo", "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.d("ricardo", "onInterstitialAdLoadFail" + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onInterstitialAdClicked");
        ReportAd.getInstance().reportAdClick(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onInterstitialAdShow" + atAdInfo.getNetworkFirmId());
        ReportAd.getInstance().reportAdShow(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());

    }

    /**
     * Reloading on close queues the next ad, so a later showInter can find isAdReady true.
     */
    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onInterstitialAdClose");
        mInterstitialAd.load();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onInterstitialAdVideoStart");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onInterstitialAdVideoEnd");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.d("ricardo", "onInterstitialAdVideoError");
    }

}
