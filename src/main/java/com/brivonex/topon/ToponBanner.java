/*
 * Keeps one TopOn banner view per placement ID, adding each to the given root the first time it is
 * shown and only toggling its visibility after that. showBanner splits a comma list such as
 * IDDefine.BANNERID into IDs and loads the missing ones; hideBanner hides all, and onDestroy
 * detaches, destroys and forgets them so the next show loads afresh. The class is the listener of
 * every banner: it logs load results and passes shows and clicks to ReportAd. showBanner2 shows
 * only with a given probability and tells its callback whether it did.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.brivonex.commonlib.LLWApi;

import java.util.HashMap;
import java.util.Map;

public class ToponBanner implements ATBannerListener {

    private static ToponBanner _instance;
    public static ToponBanner getInstance() {
        if (_instance == null) {
            _instance = new ToponBanner();
        }
        return _instance;
    }
    /**
     * Placement ID to its view; an ID enters when loaded and leaves only in onDestroy, and
     * showBanner loads an ID only when it is missing here.
     */
    private final Map<String, ATBannerView> mBanners = new HashMap<>();

    /**
     * The view joins bannerRoot before loadAd, so if bannerRoot is in a window the banner is
     * attached when the load completes; it takes full width and its content's height.
     */
    public void loadBanner(ViewGroup bannerRoot, Activity activity, String adid) {
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adid);
        bannerView.setBannerAdListener(this);
        bannerRoot.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAd();
        mBanners.put(adid, bannerView);
    }

    public void showBanner(ViewGroup bannerRoot, Activity activity, String adid) {
        // Example: b07,b08 gives two IDs, each loaded into bannerRoot on first use and made
        // visible. Spaces around a comma stay part of the ID, and for an ID already held
        // bannerRoot and activity are unused.
        for (String id : adid.split(",")) {
            if (!mBanners.containsKey(id)) {
                loadBanner(bannerRoot, activity, id);
            }
            // Set every time, so a banner hidden by hideBanner comes back on the next show.
            mBanners.get(id).setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        // Hides every held banner whatever list it came from; the views stay in their roots.
        for (ATBannerView bannerView : mBanners.values()) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        for (ATBannerView bannerView : mBanners.values()) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            // Runs after the view is removed from its root; clearing the map after the loop makes
            // a later showBanner load new views.
            bannerView.destroy();
        }
        mBanners.clear();
    }

    // bannerControl: the chance (0 to 1) that the simulated banner shows
    public void showBanner2(ViewGroup bannerRoot, Activity activity, String adid, String bannerControl, LLWApi.LLWCallback callback) {
        // Example: bannerControl 0.3 shows when Math.random gives less than 0.3, about 3 times in
        // 10; since random lies in [0, 1), 1 always shows and 0 never does. Text that is not a
        // number throws before the callback is reached.
        boolean show = Math.random() < Double.parseDouble(bannerControl);
        if (show) {
            showBanner(bannerRoot, activity, adid);
        }
        // True means showBanner ran, not that the banner has finished loading.
        callback.onResult(show);
    }

    public void hideBanner2() {
        hideBanner();
    }

    @Override
    public void onBannerLoaded() {
        Log.d("ricardo", "onBannerLoaded");
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.d("ricardo", "onBannerFailed" + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onBannerShow" + atAdInfo.getNetworkFirmId());
        ReportAd.getInstance().reportAdShow(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        Log.d("ricardo", "onBannerClicked");
        ReportAd.getInstance().reportAdClick(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }
}
