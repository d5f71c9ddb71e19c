/*
 * Application subclass that passes app creation to the ThirdSDK singleton after the framework's
 * own onCreate.
 */
package com.brivonex.topon;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ThirdSDK.getInstance().appOnCreate(this);
    }
}
