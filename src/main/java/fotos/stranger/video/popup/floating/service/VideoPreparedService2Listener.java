/*
 * When Ltd_Service2's video is prepared, stores its width and height on the service, resizes the
 * popup window to suit the orientation, and restores the volume icon and player volume.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.os.Build;

import fotos.stranger.video.popup.chooser.R;

class VideoPreparedService2Listener implements MediaPlayer.OnPreparedListener {
    final Ltd_Service2 service;

    VideoPreparedService2Listener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        service.videoHeight = mediaPlayer.getVideoHeight();
        service.videoWidth = mediaPlayer.getVideoWidth();
        // A width not above the height picks the 225 by 330 dp tall window; a wider video gets 310
        // by 200 dp, or 300 by 210 dp on API levels below 14.
        if (service.videoWidth <= service.videoHeight) {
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
        // The icon is reset to volume on every prepare.
        service.popupButton.setBackgroundResource(R.drawable.volume_icon);
        mediaPlayer.setVolume(100.0f, 100.0f);
    }
}
