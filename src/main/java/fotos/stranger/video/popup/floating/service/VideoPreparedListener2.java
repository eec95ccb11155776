/*
 * Runs when the Ltd_Service3 video is prepared. It stores the video's pixel size on the service,
 * sizes the popup window by orientation, and sets the sound icon to on. ServiceZoomToggleListener
 * reads the stored videoWidth and videoHeight to restore this same size when leaving fill mode.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.os.Build;

import fotos.stranger.video.popup.chooser.R;

class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {
    final Ltd_Service3 service;

    VideoPreparedListener2(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        service.videoHeight = mp.getVideoHeight();
        service.videoWidth = mp.getVideoWidth();

        // Adjust popup size based on video orientation
        if (service.videoWidth <= service.videoHeight) {
            service.layoutParams.width = service.dpToPx(225);
            service.layoutParams.height = service.dpToPx(330);
            service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
        } else if (Build.VERSION.SDK_INT < 14) {
            service.layoutParams.width = service.dpToPx(300);
            service.layoutParams.height = service.dpToPx(210);
            service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
        } else {
            service.layoutParams.width = service.dpToPx(310);
            service.layoutParams.height = service.dpToPx(200);
            service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
        }

        service.popupButton.setBackgroundResource(R.drawable.volume_icon);
        mp.setVolume(100, 100);
    }
}
