/*
 * Reuses the interstitial flow of ToponInter for full-screen ads under a singleton of its own,
 * adding the LLWCallback answer: false when the ad is not ready at show time, true when the ad
 * closes.
 */
package com.brivonex.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.brivonex.commonlib.LLWApi;

public class ToponFullscreen extends ToponInter {

    private static ToponFullscreen _instance;
    public static ToponFullscreen getInstance() {
        if (_instance == null) {
            _instance = new ToponFullscreen();
        }
        return _instance;
    }

    public void loadFullscreen(Activity context, String adid) {
        loadInter(context, adid);
    }

    public void showFullscreen(Activity context, String adid, LLWApi.LLWCallback callback) {
        if (!mInterstitialAd.isAdReady()) {
            callback.onResult(false);
        }
        showInter(context, adid, callback);
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // mCallback, inherited from ToponInter, hears true before the parent's close handling
        // runs.
        mCallback.onResult(true);
        super.onInterstitialAdClose(atAdInfo);
    }
}
