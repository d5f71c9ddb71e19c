/*
 * Robolectric tests that drive ThirdSDK through MainActivity and SplashActivity. Before each test
 * MainActivity is set up with a fresh FrameLayout as content and the main looper is idled so ad
 * loads posted to it complete; tests then check log lines under the tag ricardo, view state, the
 * list of callback answers and started intents. After each test the activity is destroyed and
 * ATSDK.noFill reset.
 */
package com.brivonex.topon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATSDK;
import com.brivonex.commonlib.LLWApi;
import com.brivonex.utils.AppUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mbridge.msdk.nativex.view.MBMediaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final ThirdSDK sdk = ThirdSDK.getInstance();
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Each LLWCallback answer is appended in order, so tests compare the whole sequence, such as
     * true then false.
     */
    private final LLWApi.LLWCallback callback = results::add;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FrameLayout root;

    @Before
    public void startMainActivity() {
        // setup runs create through resume, so MainActivity.onCreate has already called sdk.init
        // before any test body.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // Lets the loads posted during setup finish, so preloaded ads are ready when the test body
        // starts.
        idle();
    }

    @After
    public void destroyMainActivity() {
        controller.destroy();
        // noFill is static, so without this reset a test that makes loads fail would affect the
        // ones after it.
        ATSDK.noFill = false;
    }

    private static void idle() {
        // Runs the tasks already queued on the paused main looper, which is where ATSDK.load
        // delivers load results.
        shadowOf(getMainLooper()).idle();
    }

    private static long logged(String message) {
        // Counts lines under tag ricardo whose message equals the text exactly; onBannerShow0 is
        // onBannerShow followed by firm ID 0.
        return ShadowLog.getLogsForTag("ricardo").stream().filter(item -> item.msg.equals(message)).count();
    }

    private static SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    private static void assertMainActivityOpened(SplashActivity splash) {
        // Passes only if the splash started an intent whose action is its package name and is
        // itself finishing.
        assertEquals(splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appStartAndInitPreloadTheAds() {
        // The counts below cover this init and the one made during setup, since the log keeps
        // every line of the test.
        sdk.init(activity);
        idle();
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(4, logged("onInterstitialAdLoaded"));
        assertEquals(4, logged("onRewardedVideoAdLoaded"));
        assertEquals(2, logged("onNativeAdLoaded"));
    }

    @Test
    public void splashShowsItsAdThenOpensTheMainActivity() {
        SplashActivity splash = startSplash();
        // The splash has put one view in its container and has not yet started the main activity.
        assertEquals(1, splash.container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Five seconds of looper time must pass before the main activity is started.
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertMainActivityOpened(splash);
    }

    @Test
    public void splashWithNoFillOpensTheMainActivityAtOnce() {
        // With loads failing, the splash must open the main activity without any looper time
        // passing.
        ATSDK.noFill = true;
        assertMainActivityOpened(startSplash());
    }

    @Test
    public void shownAdIsReported() throws Exception {
        // Port 0 takes any free port; the 5 second timeout makes accept throw instead of hanging
        // if no report arrives.
        ServerSocket server = new ServerSocket(0);
        server.setSoTimeout(5000);
        // The splash's show report now reaches this socket, so its raw request line can be read.
        IDDefine.REPORT_URL = "http://localhost:" + server.getLocalPort() + "/";
        startSplash();
        String oaid = AppUtils.getInstance().oaid;
        try (Socket report = server.accept()) {
            String request = new BufferedReader(new InputStreamReader(report.getInputStream())).readLine();
            // The ATAdInfo used here gives firm 0 and its placement ID as ad source, so the splash
            // report carries SplashID.
            assertEquals("GET /?type=show&firm=0&adsource=" + IDDefine.SplashID + "&oaid=" + oaid + " HTTP/1.1", request);
        }
    }

    @Test
    public void interstitialShowsWhenReadyElseLoadsAgain() {
        sdk.showInter("");
        // No idle between the first two calls, so the second comes before the reload finishes;
        // after idle the third shows, giving two shows from three calls.
        sdk.showInter("");
        idle();
        sdk.showInter("");
        assertEquals(2, logged("onInterstitialAdShow0"));
    }

    @Test
    public void fullScreenVideoHandsTheGameItsResultOrNotReady() {
        sdk.showFullScreen(callback, "");
        // With no idle, the second call finds the ad not ready and answers false after the first
        // closed with true.
        sdk.showFullScreen(callback, "");
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void rewardedVideoHandsTheGameItsRewardOrNotReady() {
        sdk.showVideo(callback, "");
        // As with full screen, the second call answers false; after idle the third plays and
        // rewards again.
        sdk.showVideo(callback, "");
        idle();
        sdk.showVideo(callback, "");
        assertEquals(List.of(true, false, true), results);
    }

    @Test
    public void bannersLoadShowHideAndAreReleased() {
        sdk.loadBanner(root, "");
        idle();
        // Two show lines from one call, one for each banner placement.
        assertEquals(2, logged("onBannerShow0"));
        sdk.hideBanner();
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        sdk.showBanner(root, "");
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
        sdk.onDestroy(activity);
        // onDestroy must take every banner out of root, leaving it empty.
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void simulatedBannerShowsPerItsControlAndHides() {
        // bannerControl 1 always shows and 0 never does, so the answers are true then false and
        // the hidden banner stays gone.
        sdk.showBanner2(callback, root, "{\"bannerControl\":\"1\"}");
        idle();
        assertEquals(2, logged("onBannerShow0"));
        sdk.hideBanner2();
        sdk.showBanner2(callback, root, "{\"bannerControl\":\"0\"}");
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void nativeIsPlacedHiddenAndRequestedAgainAfterClickAndClose() {
        // For y 0.5 and height 0.3 the expected placement is centered across, with a top margin of
        // half the screen height and a horizontal scale of 0.9.
        sdk.showNative(callback, root, "{\"y\":0.5,\"height\":0.3}");
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(AppUtils.getInstance().getScreenSize(activity, 1) / 2, params.topMargin);
        assertEquals(0.9f, root.getScaleX(), 0.001);
        sdk.hideNative();
        assertEquals(View.GONE, root.getVisibility());
        // A click then a close must empty root; idle then lets the next native request finish,
        // adding one more loaded line.
        ToponNative.getInstance().atNativeAdView.performClick();
        ToponNative.getInstance().onAdCloseButtonClick(null, null);
        assertEquals(0, root.getChildCount());
        idle();
        assertEquals(3, logged("onNativeAdLoaded"));
    }

    @Test
    public void nativePlacementFollowsParamsAndParentLayout() {
        int screenHeight = AppUtils.getInstance().getScreenSize(activity, 1);
        // For y 0.2 the expected gravity is bottom and centered across, with a top margin of 0.68
        // of the screen height and the vertical pivot at half the view's height.
        sdk.showNative(callback, root, "{\"y\":0.2,\"height\":0.3}");
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals((int) (screenHeight * 0.68), params.topMargin);
        assertEquals(root.getHeight() / 2, root.getPivotY(), 0);

        RelativeLayout relative = new RelativeLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        relative.addView(parent);
        activity.setContentView(relative);
        // Empty params in a FrameLayout placed in a RelativeLayout must give RelativeLayout params
        // whose top margin is 0.2 of the screen height.
        sdk.showNative(callback, parent, "");
        assertEquals((int) (0.2 * screenHeight), ((RelativeLayout.LayoutParams) parent.getLayoutParams()).topMargin);
    }

    @Test
    public void tapOnTheNativeVideoGoesFullScreenShowsItsUiOrOpensTheStore() {
        // The native ad is already rendered before showNative here; child 2 of the rendered layout
        // is the media view after title and description.
        ViewGroup rendered = (ViewGroup) ToponNative.getInstance().atNativeAdView.getChildAt(0);
        MBMediaView media = (MBMediaView) rendered.getChildAt(2);
        sdk.showNative(callback, root, "");
        // The first click comes before idle and must not go full screen.
        media.performClick();
        assertFalse(media.isFullScreen);
        idle();
        // After idle a click goes full screen, a further click must put the close view inside the
        // media view, and with both flags cleared a click must start a VIEW intent.
        media.performClick();
        assertTrue(media.isFullScreen);
        media.performClick();
        assertSame(media, media.closeView.getParent());
        media.isFullScreen = false;
        media.allowFullScreen = false;
        media.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
