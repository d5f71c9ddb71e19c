// Stand-in for TopOn's splash listener.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * The stub calls onAdClick on each tap.
 */
public interface ATSplashAdListener {
    void onAdLoaded();
    void onNoAdError(AdError adError);
    void onAdShow(ATAdInfo atAdInfo);
    void onAdClick(ATAdInfo atAdInfo);
    void onAdDismiss(ATAdInfo atAdInfo);
}
