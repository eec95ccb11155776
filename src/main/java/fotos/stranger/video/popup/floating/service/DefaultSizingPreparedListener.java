/*
 * Sizes the popup window to the video's shape once the video is prepared, and turns the sound on.
 * It stores the video's width and height on the service and picks a landscape size when the width
 * exceeds the height, or a portrait size otherwise. It applies that size through the window
 * manager, then sets the volume icon and full volume.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import fotos.stranger.video.popup.chooser.R;

class DefaultSizingPreparedListener implements MediaPlayer.OnPreparedListener {
    final Ltd_Defaultservice service;

    DefaultSizingPreparedListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Other listeners compare the stored video size to choose the window shape.
        this.service.videoHeight = player.getVideoHeight();
        this.service.videoWidth = player.getVideoWidth();
        // A square video, with width equal to height, gets the portrait size of 225 by 330 dp.
        if(this.service.videoWidth > this.service.videoHeight) {
            // The landscape size depends on the platform level: 300 by 210 dp below API 14, and
            // 310 by 200 dp from API 14 on.
            if(Build.VERSION.SDK_INT < 14) {
                this.service.layoutParams.width = this.service.dpToPx(300);
                this.service.layoutParams.height = this.service.dpToPx(210);
                this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
            }
            else {
                this.service.layoutParams.width = this.service.dpToPx(310);
                this.service.layoutParams.height = this.service.dpToPx(200);
                this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
            }
        }
        else {
            Log.d("height==", "ldcds");
            this.service.layoutParams.width = this.service.dpToPx(225);
            this.service.layoutParams.height = this.service.dpToPx(330);
            this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
        }

        this.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
        player.setVolume(100f, 100f);
    }
}
