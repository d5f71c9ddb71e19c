// Stand-in for Mintegral's video player in MBMediaView: loading until it is in a window, then playing.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.view.View;

public class MediaVideoView extends View {
    private boolean playing;

    public MediaVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> playing = true);
    }

    void showSoundIndicator(boolean show) {
    }

    void showProgressView(boolean show) {
    }

    boolean halfLoadingViewisVisible() {
        return !playing;
    }

    boolean isPlaying() {
        return playing;
    }
}
