/*
 * Loads one native ad, renders it into a single reusable ATNativeAdView and places that view
 * inside a host container. loadNative builds the ATNative request, and onNativeAdLoaded renders
 * the result into atNativeAdView. showNative attaches that view to the given container, reads
 * placement from a JSON params string, scales the container after its first layout and positions
 * it in its parent. Clicks and close-button taps clear mAdLoaded and request a replacement, and
 * hideNative refetches only when no ad is loaded. The ad view, container and placement values are
 * shared fields, so state from one call carries into the next.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.brivonex.utils.AppUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToponNative extends ATNativeDislikeListener implements ATNativeNetworkListener, ATNativeEventListener {

    private static ToponNative _instance;
    public static ToponNative getInstance() {
        if (_instance == null) {
            _instance = new ToponNative();
        }
        return _instance;
    }
    ATNativeAdView atNativeAdView;
    NativeAd mNativeAd;
    ATNative[] upArapuNatives = new ATNative[1];
    ViewGroup mViewGroup;
    RadioGroup mRadioGroup;
    Activity mActivity;
    double fixedHeight = 0.0;
    double fixedWidth = 0.0;
    ATNative atNatives;
    int screenWidth;
    /**
     * Set when a render succeeds and cleared after a click or a close tap; hideNative keeps the
     * rendered view when it is true and refetches when it is false.
     */
    private boolean mAdLoaded = false;
    double scaleHight;
    double parentHeight=0.1; //广告边的高度比例

    public void loadNative(Activity mActivity, String adid) {
        this.mActivity = mActivity;
        // One ad view is reused across loads; if it already exists, it is detached from its old
        // parent so it can be added to a container again later.
        if (atNativeAdView == null) {
            atNativeAdView = new ATNativeAdView(mActivity);
        } else {
            ViewGroup viewGroup = (ViewGroup) atNativeAdView.getParent();
            if (viewGroup != null) viewGroup.removeView(atNativeAdView);
        }

        atNatives = new ATNative(mActivity, adid, this);
        Map<String, Object> mViews = new HashMap<>();

        //  将广告内容适配进UI
        screenWidth = AppUtils.getInstance().getScreenSize(this.mActivity, 0);
        // Width is the value of getScreenSize(..., 0), also kept in screenWidth for the 75% target
        // in showNative; the other entries are fixed height hints.
        mViews.put("key_width", screenWidth);
        mViews.put("key_height", 0);
        mViews.put("tt_image_height", 0);
        mViews.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        atNatives.setLocalExtra(mViews);
        atNatives.makeAdRequest();
    }

    public void showNative(ViewGroup viewGroup, String params) {
        // The previous container is emptied before it is replaced because atNativeAdView may still
        // be its child, and a view that has a parent cannot be added to another.
        if (this.mViewGroup != null) {
            this.mViewGroup.setVisibility(View.VISIBLE);
            if (this.mViewGroup.getChildCount() > 0)
                this.mViewGroup.removeAllViews();
        }
        this.mViewGroup = viewGroup;
        this.mViewGroup.addView(atNativeAdView);
        this.mViewGroup.bringToFront();
        atNativeAdView.setVisibility(View.VISIBLE);
        this.mViewGroup.setVisibility(View.VISIBLE);
        int screenHeight = AppUtils.getInstance().getScreenSize(mActivity,1);

        // params must be non-null; an empty string skips parsing and keeps the parentHeight left
        // by the previous call, 0.1 at first.
        if (!params.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                //依据传入的设置来
                parentHeight = jsonObject.getDouble("y");
                scaleHight = jsonObject.getDouble("height");
                ViewTreeObserver vto = mViewGroup.getViewTreeObserver();
                // The comparison is exact: only a y of exactly 0.5 takes this branch, which
                // shrinks the container to 90% around its centre after its first layout.
                if (parentHeight == 0.5){
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mViewGroup.setPivotX(mViewGroup.getWidth() / 2);
                            mViewGroup.setPivotY(mViewGroup.getHeight() / 2);
                            mViewGroup.animate().scaleX(0.9f).scaleY(0.9f).setDuration(0).start();
                            mViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else {
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mViewGroup.setPivotX(mViewGroup.getWidth()/2);
                            mViewGroup.setPivotY(mViewGroup.getHeight()/2);
                            fixedWidth = screenWidth * 0.75;
                            // A zero width means layout has not finished; returning early keeps
                            // the listener registered, so it tries again on the next pass.
                            if (mViewGroup.getWidth() == 0) {
                                return;
                            }

                            // Scaling does not change getWidth, so each loop's condition depends
                            // only on i, and the last zero-duration animation decides the scale.
                            // For example, a screen width of 1080 gives fixedWidth 810: a 700-wide
                            // container grows until 700·i would pass 810 and ends at 1.15 (805). A
                            // 950-wide container shrinks while 950·i stays at least 810 and ends
                            // at 0.86 (817).
                            if (mViewGroup.getWidth() < fixedWidth) {
                                for (double i = 1.00; mViewGroup.getWidth() * i <= fixedWidth; i += 0.01) {
                                    // Rounding to two places removes the drift that repeated 0.01
                                    // steps leave in i.
                                    float percent = new BigDecimal(i).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    mViewGroup.animate().scaleX(percent).scaleY(percent).setDuration(0).start();
                                    Log.d("luck", "放大" + percent * 100 + "%: " + mViewGroup.getHeight() * percent + "===" + mViewGroup.getWidth() * percent);
                                }
                            } else {
                                for (double i = 1.00; mViewGroup.getWidth() * i >= fixedWidth; i -= 0.01) {
                                    float percent = new BigDecimal(i).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                    mViewGroup.animate().scaleX(percent).scaleY(percent).setDuration(0).start();
                                    Log.d("luck", "缩小" + percent * 100 + "%: " + mViewGroup.getHeight() * percent + "===" + mViewGroup.getWidth() * percent);
                                }
                            }
                            // Removing the listener makes the scaling run once per showNative
                            // call.
                            mViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Inside a RelativeLayout, the container is centred horizontally and pushed down by
        // parentHeight times the screen height, e.g. 0.1 × 2000 = 200 px.
        if (this.mViewGroup.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params1.topMargin = (int) (parentHeight * screenHeight);
            this.mViewGroup.setLayoutParams(params1);
        }
        if (this.mViewGroup.getParent() instanceof FrameLayout){
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Any y other than 0.5 pins the container to the bottom with a top margin of 68% of
            // the screen height; a y of 0.5 centres it horizontally, 50% of the screen height
            // down.
            if (parentHeight != 0.5) {
                params1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params1.setMargins(0, (int) (screenHeight * 0.68), 0, 0);
            } else {
                params1.gravity = Gravity.CENTER_HORIZONTAL;
                params1.topMargin = (int) (parentHeight * screenHeight);
            }
            this.mViewGroup.setLayoutParams(params1);
        }
    }


    /**
     * Hiding keeps a loaded ad attached so the next showNative can reuse it; without one, the
     * container is emptied and a new request starts, which requires loadNative to have created
     * atNatives.
     */
    public void hideNative() {
        if (this.mViewGroup != null) {
            this.mViewGroup.setVisibility(View.GONE);
            if (!mAdLoaded) {
                this.mViewGroup.removeAllViews();
                atNatives.makeAdRequest();
            }
        }
    }

    @Override
    public void onNativeAdLoaded() {
        Log.d("ricardo", "onNativeAdLoaded");
        // The previous NativeAd is destroyed before being replaced, so only one is held at a time.
        if (mNativeAd != null) mNativeAd.destroy();
        mNativeAd = atNatives.getNativeAd();
        if (mNativeAd != null) {
            mAdLoaded = true;
            mNativeAd.setDislikeCallbackListener(this);
            mNativeAd.setNativeEventListener(this);
            //Render ad
            NativeAdRender2 mNativeRender = new NativeAdRender2(mActivity);
            // Rendering fills the shared atNativeAdView in place, so the ad appears wherever that
            // view is currently attached; prepare is then called on the same view.
            mNativeAd.renderAdView(atNativeAdView, mNativeRender);
            mNativeAd.prepare(atNativeAdView);
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d("ricardo", "onNativeAdLoadFail：" + adError.getFullErrorInfo() + adError.getCode() +
                adError.getDesc());
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        ReportAd.getInstance().reportAdShow(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // After a click, the ad is treated as used: mAdLoaded is cleared and a new ad is
        // requested, which onNativeAdLoaded renders into the same view.
        Log.d("ricardo", "nativeadclicked" + atAdInfo.getNetworkFirmId());
        mAdLoaded = false;
        atNatives.makeAdRequest();
        ReportAd.getInstance().reportAdClick(atAdInfo.getNetworkFirmId(), atAdInfo.getAdsourceId());
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

    }

    /**
     * The close button empties the container, which detaches the ad view, and requests a
     * replacement that the next showNative can attach.
     */
    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.d("ricardo", "onAdCloseButtonClick");
        mAdLoaded = false;
        mViewGroup.removeAllViews();
        atNatives.makeAdRequest();
    }
}
