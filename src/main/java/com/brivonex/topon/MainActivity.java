/*
 * Forwards the activity's creation to ThirdSDK, calling onCreate before init, and its destruction,
 * notifying the SDK before super.onDestroy runs.
 */
package com.brivonex.topon;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThirdSDK.getInstance().onCreate(this);
        ThirdSDK.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        ThirdSDK.getInstance().onDestroy(this);
        super.onDestroy();
    }
}
