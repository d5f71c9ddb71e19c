/*
 * Handles taps on a media view by reading and driving the state of the MBMediaView it holds.
 * Outside full screen it prepares the player, then either enters full screen (when allowed,
 * playing and no close view is attached) or calls showGpDialog; inside full screen it only shows
 * the full-screen UI.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.SdkLogger;
import com.mbridge.msdk.widget.SafeClickListener;

final class MBMediaViewClickListener extends SafeClickListener {
    final MBMediaView mediaView;

    MBMediaViewClickListener(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    protected void onSafeClick(View view) {
        try {
            if (!mediaView.isFullScreen) {
                mediaView.preparePlayerForClick();
            }
            // Both indicators are shown on every click, whichever branch follows.
            mediaView.videoView.showSoundIndicator(true);
            mediaView.videoView.showProgressView(true);
            // 如果支持全屏播，并且当前不是全屏，并且没有close btn显示
            if (mediaView.allowFullScreen && !mediaView.isFullScreen && (mediaView.closeView == null || mediaView.closeView.getParent() == null)) {
                // 当前还在加载或者没有在播放则返回
                if (mediaView.videoView.halfLoadingViewisVisible() || !mediaView.videoView.isPlaying()) {
                    SdkLogger.debug("MBMediaView", "is loading or no playing return;");
                    return;
                } else {
                    mediaView.showFullScreen();
                }
            } else {
                // 全屏时显示ui，否则跳gp
                if (mediaView.isFullScreen) {
                    SdkLogger.debug("MBMediaView", "fullScreenShowUI");
                    mediaView.showFullScreenUI();
                } else {
                    // The host context is preferred; the clicked view's context is used when it is
                    // null.
                    if (mediaView.hostContext != null) {
                        mediaView.showGpDialog(mediaView.hostContext);
                    } else {
                        mediaView.showGpDialog(view.getContext());
                    }
                    SdkLogger.info("MBMediaView", "不允许全屏 跳gp");
                }
            }
        } catch (Throwable e) {
            SdkLogger.debug("MBMediaView", e.getMessage(), e);
        }

    }
}
