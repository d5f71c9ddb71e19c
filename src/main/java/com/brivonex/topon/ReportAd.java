/*
 * Sends an ad show or click report as an HTTP GET to IDDefine.REPORT_URL, carrying the event type,
 * network firm ID, ad source ID and the OAID stored in AppUtils as query parameters. Ad listeners
 * call the two public methods; each report runs on a new thread, and only the response code or the
 * failure is logged.
 */
package com.brivonex.topon;

import android.util.Log;

import com.brivonex.utils.AppUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class ReportAd {

    private static ReportAd _instance;
    public static ReportAd getInstance() {
        if (_instance == null) {
            _instance = new ReportAd();
        }
        return _instance;
    }

    public void reportAdShow(int networkFirmId, String adsourceId) {
        report("show", networkFirmId, adsourceId);
    }

    public void reportAdClick(int networkFirmId, String adsourceId) {
        report("click", networkFirmId, adsourceId);
    }

    /**
     * Example: type show, firm 0, source b01 give
     * REPORT_URL?type=show&firm=0&adsource=b01&oaid=..., with values not URL-encoded; an OAID not
     * yet fetched is sent as the text null.
     */
    private void report(String type, int networkFirmId, String adsourceId) {
        String url = IDDefine.REPORT_URL + "?type=" + type + "&firm=" + networkFirmId + "&adsource=" + adsourceId
                + "&oaid=" + AppUtils.getInstance().oaid;
        // A new thread keeps the request off the main thread, where Android refuses network calls
        // and where ad callbacks arrive; the caller never waits for or sees the outcome.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getResponseCode is the call that sends the request and waits for the reply.
                Log.d("ricardo", "report " + type + " " + connection.getResponseCode());
            } catch (Exception e) {
                Log.e("ricardo", "report " + type + " failed", e);
            }
        }).start();
    }
}
