/*
 * Keeps one TopOn rewarded video per placement ID and listens to all of them. loadVideo must run
 * for an ID before showVideo, which plays a ready ad or starts a reload and answers false. The
 * callback and ID of the latest show are kept so onReward can answer true and
 * onRewardedVideoAdClosed can reload that placement; play starts and clicks go to ReportAd.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.brivonex.commonlib.LLWApi;

import java.util.HashMap;
import java.util.Map;

public class ToponVideo implements ATRewardVideoListener {

    private static ToponVideo _instance;
    public static ToponVideo getInstance() {
        if (_instance == null) {
            _instance = new ToponVideo();
        }
        return _instance;
    }
    /**
     * Placement ID to its ad; an ID never passed to loadVideo gives null here and showVideo throws
     * NullPointerException at isAdReady.
     */
    private final Map<String, ATRewardVideoAd> mVideos = new HashMap<>();
    /**
     * Callback of the latest showVideo; each show replaces it, so a reward always goes to the most
     * recent caller.
     */
    private LLWApi.LLWCallback mCallback;
    /**
     * Placement of the latest showVideo, which the close handler reloads.
     */
    private String adid;

    public void loadVideo(Activity context, String adid) {
        ATRewardVideoAd videoAd = new ATRewardVideoAd(context, adid);
        videoAd.setAdListener(this);
        videoAd.load();
        mVideos.put(adid, videoAd);
    }

    public void showVideo(Activity context, String adid, LLWApi.LLWCallback callback) {
        mCallback = callback;
        this.adid = adid;
        ATRewardVideoAd videoAd = mVideos.get(adid);
        // AppTest expects true, false, true from three shows: the first plays and rewards, the
        // second comes before idle lets the reload finish, and the third after it.
        if (videoAd.isAdReady()) {
            videoAd.show(context);
        } else {
            // Starts a fresh load so a later show may succeed; this call answers false at once and
            // brings no reward.
            videoAd.load();
            callback.onResult(false);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("ricardo", "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.d("ricardo", "onRewardedVideoAdFailed" + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onRewardedVideoAdPlayStart" + atAdInfo.getNetworkFirmId());
        ReportAd.getInstance().reportAdShow(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onRewardedVideoAdPlayClicked");
        ReportAd.getInstance().reportAdClick(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onReward");
        // Only the reward answers true; closing or a failed load never calls the callback.
        mCallback.onResult(true);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onRewardedVideoAdClosed");
        // Reloads the placement kept by the last showVideo, so the next show of it can find an ad
        // ready.
        mVideos.get(adid).load();
    }
}
