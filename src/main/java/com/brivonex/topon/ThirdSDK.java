/*
 * Routes a host's generic ad calls to the TopOn singletons for banner, interstitial, video, native
 * and fullscreen ads. appOnCreate initialises ATSDK and the image and debug libraries when the
 * application starts. init then stores the activity in the static mActivity and preloads each
 * format, so later show calls find ads ready. Each show method pulls an "adid" out of its params
 * string through AppUtils.getAdId and forwards it with mActivity, so init or onCreate must run
 * before any show call. The lifecycle, splash, key and permission hooks do nothing.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.brivonex.base.AdSDK;
import com.brivonex.base.BaseSDK;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.utils.AppUtils;

public class ThirdSDK implements BaseSDK, AdSDK {

    public String TAG = "ricardo";
    private static ThirdSDK _instance;
    MyInstalledReceiver installedReceiver;
    /**
     * Created lazily on first call with no locking, so callers are expected to stay on one thread,
     * such as the main thread.
     */
    public static ThirdSDK getInstance() {
        if (_instance == null) {
            _instance = new ThirdSDK();
        }
        return _instance;
    }
    /**
     * Static and shared by every caller; init and onCreate overwrite it, and every show and load
     * method hands this activity to the ad classes.
     */
    public static Activity mActivity;

    @Override
    public void showBanner(ViewGroup bannerRoot, String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.BANNERID);
        // Any ID other than IDDefine.BANNERID is replaced by it, so the configured banner is shown
        // whatever params carry; the inter, video and fullscreen methods repeat this pattern with
        // their own IDs.
        adid = adid.equals(IDDefine.BANNERID) ? adid : IDDefine.BANNERID;
        ToponBanner.getInstance().showBanner(bannerRoot,mActivity, adid);
    }
    @Override
    public void hideBanner() {
        ToponBanner.getInstance().hideBanner();
    }

    @Override
    public void init(Context mActivity) {
        this.mActivity = (Activity) mActivity;

        ToponInter.getInstance().loadInter(this.mActivity, IDDefine.InterID);
        // The second rewarded slot is preloaded only when the WELFARE flag is set; the red-bag
        // slot below is always preloaded.
        if (IDDefine.WELFARE) {
            ToponVideo.getInstance().loadVideo(this.mActivity, IDDefine.VideoIDOther);
        }

        ToponVideo.getInstance().loadVideo(this.mActivity, IDDefine.VideoIDRedbag);
        ToponNative.getInstance().loadNative(this.mActivity, IDDefine.NativeID);
        ToponFullscreen.getInstance().loadFullscreen(this.mActivity,IDDefine.FullScreenID);
    }
    @Override
    public void showInter(String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.InterID);
        adid = adid.equals(IDDefine.InterID) ? adid : IDDefine.InterID;
        ToponInter.getInstance().showInter(mActivity, adid, null);
    }
    @Override
    public void showNative(LLWApi.LLWCallback callback, ViewGroup parent, String params) {
        // params goes through unchanged; ToponNative parses it as JSON for its "y" and "height"
        // placement values.
        ToponNative.getInstance().showNative( parent, params);
    }
    @Override
    public void showSplash() {
    }
    @Override
    public void onDestroy(Activity activity) {
        ToponBanner.getInstance().onDestroy();
    }
    @Override
    public void hideNative() {
        ToponNative.getInstance().hideNative();
    }
    @Override
    public void onStart(Activity activity) {
    }
    @Override
    public void onCreate(Activity activity) {
        this.mActivity = activity;
    }
    @Override
    public void onPause(Activity activity) {
    }
    @Override
    public void showVideo(LLWApi.LLWCallback callback, String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.VideoIDRedbag);
        adid = adid.equals(IDDefine.VideoIDRedbag) ? adid : IDDefine.VideoIDRedbag;
        ToponVideo.getInstance().showVideo(mActivity, adid, callback);
    }
    @Override
    public void onResume(Activity activity) {
    }
    public void loadBanner(ViewGroup bannerRoot, String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.BANNERID);
        adid = adid.equals(IDDefine.BANNERID) ? adid : IDDefine.BANNERID;
        // Splits only when the banner ID itself holds comma-separated entries; each entry then
        // gets its own load into the same root.
        String[] idList = adid.split(",");
        if (idList.length > 1) {
            for (int i = 0; i < idList.length; i++) {
                ToponBanner.getInstance().loadBanner(bannerRoot, mActivity, idList[i]);
            }
        } else {
            ToponBanner.getInstance().loadBanner(bannerRoot, mActivity, adid);
        }
    }

    @Override
    public void responseNative(String param) {
    }
    /**
     * Unlike showBanner, the adid read here is not normalised, and bannerControl falls back to
     * "0.3" when params lacks that key.
     */
    public void showBanner2(LLWApi.LLWCallback callback, ViewGroup bannerRoot, String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.BANNERID);
        String bannerControl = AppUtils.getInstance().getAdId(params, "bannerControl", "0.3");
        ToponBanner.getInstance().showBanner2(bannerRoot, mActivity, adid, bannerControl, callback);
    }
    //隐藏模拟banner
    public void hideBanner2() {
        ToponBanner.getInstance().hideBanner2();
    }
    @Override
    public void showFullScreen(LLWApi.LLWCallback callback, String params) {
        String adid = AppUtils.getInstance().getAdId(params, "adid", IDDefine.FullScreenID);
        adid = adid.equals(IDDefine.FullScreenID) ? adid : IDDefine.FullScreenID;
        ToponFullscreen.getInstance().showFullscreen(mActivity, adid, callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
    @Override
    public void appOnCreate(Application context) {
// 判读是否是9.0以上的手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName))
                // 如果当前进程不是主进程就设置一下特有目录的后缀
                WebView.setDataDirectorySuffix(processName);
        }

        // ATSDK.init uses the application context and must run before init creates any ad object;
        // network debug logging is switched on unconditionally here.
        ATSDK.init(context.getApplicationContext(), IDDefine.ADAPPID, IDDefine.ADAPPKEY);
        ATSDK.integrationChecking(context);

        ATSDK.setNetworkLogDebug(true);
        Stetho.initializeWithDefaults(context.getApplicationContext());


        Fresco.initialize(context.getApplicationContext());
    }


}
