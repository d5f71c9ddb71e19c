/*
 * Holds the TopOn app ID and key, the placement IDs for splash, interstitial, full-screen, video,
 * native and banner ads, and the report endpoint. BANNERID holds two placements joined by a comma,
 * which ToponBanner.showBanner splits.
 */
package com.brivonex.topon;

public class IDDefine {
    public static final String ADAPPID = "a01";
    public static final String ADAPPKEY = "k01";
    public static final String SplashID = "b01";
    public static final String InterID = "b02";
    public static final String FullScreenID = "b03";
    public static final String VideoIDRedbag = "b04";
    public static final String VideoIDOther = "b05";
    public static final String NativeID = "b06";
    public static final String BANNERID = "b07,b08";
    public static final String APPID = "501";
    public static final String SLOTID = "801";
    public static final String ADSOURCEID = "101";
    public static final boolean personalized_template = true;
    public static final boolean WELFARE = true;
    /**
     * Not final: AppTest assigns a local server's address here so reports reach its socket.
     */
    public static String REPORT_URL = "http://localhost:8090/report";
}
