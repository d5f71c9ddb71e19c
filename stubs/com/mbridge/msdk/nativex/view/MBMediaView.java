// Stand-in for Mintegral's media view: the native ad's video, tapped through MBMediaViewClickListener.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tapping the view runs MBMediaViewClickListener; showFullScreen only sets isFullScreen, and
 * preparePlayerForClick does nothing.
 */
public class MBMediaView extends FrameLayout {
    public boolean isFullScreen;
    public boolean allowFullScreen = true;
    public View closeView;
    Context hostContext;
    final MediaVideoView videoView;

    public MBMediaView(Context context) {
        super(context);
        videoView = new MediaVideoView(context);
        videoView.setBackgroundColor(Color.BLACK);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 300));
        closeView = new View(context);
        closeView.setBackgroundColor(Color.WHITE);
        setOnClickListener(new MBMediaViewClickListener(this));
    }

    void preparePlayerForClick() {
    }

    void showFullScreen() {
        isFullScreen = true;
    }

    void showFullScreenUI() {
        if (closeView.getParent() == null) {
            addView(closeView, new LayoutParams(60, 60));
        }
    }

    void showGpDialog(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
