/*
 * Renders a TopOn native ad into its ATNativeAdView by building a vertical LinearLayout of the
 * ad's title, description and media view, in that order, and putting it in place of whatever the
 * view held. The activity given to the constructor is the Context for every view it creates.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

public class NativeAdRender2 implements ATNativeAdRenderer {

    private final Activity mActivity;

    public NativeAdRender2(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void renderAdView(ATNativeAdView view, NativeAd ad) {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {ad.getTitle(), ad.getDescriptionText()}) {
            TextView textView = new TextView(mActivity);
            textView.setText(text);
            layout.addView(textView);
        }
        // Added after the two TextViews, so the media view is child 2 of the layout, the index
        // AppTest reads it from.
        layout.addView(ad.getAdMediaView(mActivity));
        // Clearing first keeps a second render from stacking a second layout; the new layout is
        // always child 0.
        view.removeAllViews();
        view.addView(layout);
    }
}
