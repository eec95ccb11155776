/*
 * Reloads Ltd_Service.videoUrl at the current position and restarts it. It then installs a
 * VolumeToggleListener, so the next prepare flips mute.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final Ltd_Service service;

    ReloadClickListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        try {
            // The position is read before setVideoURI, because loading a new URI starts the video
            // from the beginning.
            int pos = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Ltd_Service.videoUrl));
            service.videoView.seekTo(pos);
            service.videoView.start();
        } catch (Exception e) {
        }
        service.videoView.setOnPreparedListener(new VolumeToggleListener(this));
    }
}
