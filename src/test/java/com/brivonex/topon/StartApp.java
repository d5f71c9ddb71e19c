/*
 * Starts the app as a launcher would under Robolectric: resolves the package's launch intent to an
 * activity class and starts it, lets six seconds of main-looper time pass, starts whatever
 * activity the first one asked for next, idles, then prints every captured log line as tag:
 * message.
 */
package com.brivonex.topon;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

// The README's start command: starts the app as a launcher would and prints its log.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Six seconds is more than the five AppTest waits before the splash opens the main
        // activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        launch(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
    }

    private Activity launch(Intent intent) throws Exception {
        // The package manager maps the intent to the manifest's activity class name, which is
        // loaded and built by reflection; a class that is not an Activity fails at asSubclass.
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }
}
