/*
 * Declares the ad calls the game makes on an ad provider: show and hide banners and native ads,
 * answer a native request, and show interstitial, splash, rewarded video and full-screen ads.
 * Native, video and full-screen calls take an LLWCallback.
 */
package com.brivonex.base;

import android.view.ViewGroup;

import com.brivonex.commonlib.LLWApi;

public interface AdSDK {
    void showBanner(ViewGroup bannerRoot, String params);
    void hideBanner();
    void showInter(String params);
    void showNative(LLWApi.LLWCallback callback, ViewGroup parent, String params);
    void hideNative();
    void responseNative(String param);
    void showSplash();
    void showVideo(LLWApi.LLWCallback callback, String params);
    void showFullScreen(LLWApi.LLWCallback callback, String params);
}
