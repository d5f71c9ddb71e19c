// Stand-in for TopOn's banner listener.
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Declares fewer callbacks than TopOn's ATBannerListener, which also reports banner close and
 * auto-refresh events.
 */
public interface ATBannerListener {
    void onBannerLoaded();
    void onBannerFailed(AdError adError);
    void onBannerShow(ATAdInfo atAdInfo);
    void onBannerClicked(ATAdInfo atAdInfo);
}
