/*
 * Reloads the Ltd_Service2 video from the static videoUrl, seeks back to the position it had
 * before and restarts playback.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final Ltd_Service2 service;

    ReloadClickListener2(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        try {
            int currentPosition = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Ltd_Service2.videoUrl));
            service.videoView.seekTo(currentPosition);
            service.videoView.start();
        } catch (Exception exception) {
        }
        // Set outside the try, so the mute-toggling listener replaces the prepared listener even
        // when reloading throws.
        service.videoView.setOnPreparedListener(new MuteOnPreparedListener(this));
    }
}
