/*
 * Runs when a Ltd_Service video is ready. It records the frame size in static fields, sizes the
 * popup window to the video's shape, and resets the volume icon and player volume.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.os.Build;

import fotos.stranger.video.popup.chooser.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final Ltd_Service service;

    VideoPreparedListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // ZoomToggleListener and PinchZoomListener read the stored video size to pick sizes.
        Ltd_Service.videoHeight = mediaPlayer.getVideoHeight();
        Ltd_Service.videoWidth = mediaPlayer.getVideoWidth();
        // A square video counts as portrait: 1080 by 1080 gets 225 by 330 dp, while 1920 by 1080
        // gets 310 by 200 dp, or 300 by 210 below API 14.
        if (Ltd_Service.videoWidth <= Ltd_Service.videoHeight) {
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        } else if (Build.VERSION.SDK_INT < 14) {
            service.layoutParams.width = service.dpToPx(300);
            service.layoutParams.height = service.dpToPx(210);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        } else {
            service.layoutParams.width = service.dpToPx(310);
            service.layoutParams.height = service.dpToPx(200);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
        service.popupButton.setBackgroundResource(R.drawable.volume_icon);
        // A mute left from a previous item is undone here.
        mediaPlayer.setVolume(100.0f, 100.0f);
    }
}
