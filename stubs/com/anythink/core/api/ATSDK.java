// Stand-in for TopOn's SDK: loads end on the main looper; noFill (set by tests only) fails them.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class ATSDK {
    public static boolean noFill;

    /**
     * Does nothing here, whereas TopOn's ATSDK.init initializes the SDK with the app ID and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void load(String placementId, Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("ATSDK", (noFill ? "no fill: " : "loaded: ") + placementId);
            if (noFill) {
                failed.accept(new AdError("4001", "no fill"));
            } else {
                loaded.run();
            }
        });
    }
}
