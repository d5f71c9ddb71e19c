/*
 * Declares the lifecycle hooks an SDK wrapper takes: init with a Context, application creation,
 * and activity create, start, resume, pause and destroy, plus key presses and permission results.
 */
package com.brivonex.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

public interface BaseSDK {
    void init(Context context);
    void appOnCreate(Application context);
    void onCreate(Activity activity);
    void onStart(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDestroy(Activity activity);
    boolean onKeyDown(int keyCode, KeyEvent event);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
