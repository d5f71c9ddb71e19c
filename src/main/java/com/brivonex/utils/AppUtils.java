/*
 * Singleton of helpers: reads one value from JSON params text, gives the screen width or height in
 * pixels, and stores the device OAID that initOAID fetches, which ReportAd adds to each report.
 */
package com.brivonex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.device.oaid.OaidService;

import org.json.JSONObject;

public class AppUtils {

    private static AppUtils _instance;
    public static AppUtils getInstance() {
        if (_instance == null) {
            _instance = new AppUtils();
        }
        return _instance;
    }
    /**
     * Null until initOAID runs.
     */
    public String oaid;

    /**
     * Example: params {"y":0.5} with key y gives the text 0.5; a missing key or text that is not a
     * JSON object gives defaultValue.
     */
    public String getAdId(String params, String key, String defaultValue) {
        try {
            return new JSONObject(params).optString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * which 0 gives the width; any other value gives the height.
     */
    public int getScreenSize(Activity activity, int which) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return which == 0 ? metrics.widthPixels : metrics.heightPixels;
    }

    public void initOAID(Context context) {
        oaid = OaidService.getOAID(context);
    }
}
