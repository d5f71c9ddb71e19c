// Stand-in for the device's OAID service: an anonymous id made once per install.
package com.device.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OaidService {
    public static String getOAID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        if (!prefs.contains("oaid")) {
            prefs.edit().putString("oaid", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("oaid", null);
    }
}
