// Stand-in for TopOn's native renderer type.
package com.anythink.nativead.api;

public interface ATNativeAdRenderer {
    void renderAdView(ATNativeAdView view, NativeAd ad);
}
