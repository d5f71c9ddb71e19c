/*
 * Shows a splash ad when the activity opens, then hands off to the main screen. onCreate builds an
 * ATSplashAd with a Toutiao request as its fallback source and passes the container's layout size
 * as local extras. It then either shows a cached ad at once or starts a load, and onAdLoaded shows
 * the ad when it arrives. A load failure and the ad's dismissal both lead to goToMainActivity,
 * which is the only way out because back presses are ignored.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.brivonex.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity implements ATSplashAdListener {
	private ATSplashAd splashAd;
	FrameLayout container;
	private static String TAG = "ricardo";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initOAID runs before super.onCreate, so it happens ahead of any layout or ad setup
		// below.
		AppUtils.getInstance().initOAID(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_ad_show);
		container = findViewById(R.id.splash_ad_container);
		// Nothing is laid out yet, so width and height come from the declared layout params rather
		// than measured sizes; they become key_width and key_height for the ad request.
		ViewGroup.LayoutParams adContainLayoutParams = container.getLayoutParams();

		ATMediationRequestInfo requestInfo = new TTATRequestInfo(IDDefine.APPID,IDDefine.SLOTID,IDDefine.personalized_template);
		requestInfo.setAdSourceId(IDDefine.ADSOURCEID);
		splashAd = new ATSplashAd(this, IDDefine.SplashID, requestInfo, this, 5000);
		Map<String, Object> localMap = new HashMap<String, Object>();
		localMap.put("key_width", adContainLayoutParams.width);
		localMap.put("key_height", adContainLayoutParams.height);

		splashAd.setLocalExtra(localMap);
       // A cached ad is shown immediately; otherwise loadAd starts and onAdLoaded shows the ad in
       // the same container once it arrives.
       if (splashAd.isAdReady()) {//Check ad status before showing
			Log.d(TAG, "SplashAd is ready to show.");
			splashAd.show(this, container);
		} else {
			Log.d(TAG, "SplashAd isn't ready to show, start to request.");
			splashAd.loadAd();
		}

	   ATSplashAd.checkSplashDefaultConfigList(this, IDDefine.ADSOURCEID, localMap);


	}

	@Override
	public void onAdLoaded() {
		splashAd.show(this, container);
	}

	@Override
	public void onNoAdError(AdError adError) {
		Log.d("ricardo", "onNoAdError:" + adError.printStackTrace());
		goToMainActivity();
	}

	@Override
	public void onAdShow(ATAdInfo aTAdInfo) {
		Log.d("ricardo", "onAdShow" + aTAdInfo.getNetworkFirmId());
		ReportAd.getInstance().reportAdShow(aTAdInfo.getNetworkFirmId(), aTAdInfo.getAdsourceId());
	}

	@Override
	public void onAdClick(ATAdInfo aTAdInfo) {
		Log.d("ricardo", "onAdClick");
		ReportAd.getInstance().reportAdClick(aTAdInfo.getNetworkFirmId(), aTAdInfo.getAdsourceId());

	}

	@Override
	public void onAdDismiss(ATAdInfo aTAdInfo) {
		goToMainActivity();
	}

	/**
	 * Left empty so the back key cannot leave the splash before the ad is dismissed or fails to
	 * load.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * The implicit intent uses the package name as its action, so it starts whichever activity
	 * declares that action in its intent filter; finish then removes the splash from the back
	 * stack.
	 */
	private void goToMainActivity() {
		Intent intent = new Intent().setAction(getPackageName());
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (splashAd != null) {
			splashAd.onDestory();
		}
	}

}
