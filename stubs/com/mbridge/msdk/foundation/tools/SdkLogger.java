// Stand-in for Mintegral's logger.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Logs each message straight through android.util.Log.
 */
public class SdkLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable e) {
        Log.d(tag, message, e);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
