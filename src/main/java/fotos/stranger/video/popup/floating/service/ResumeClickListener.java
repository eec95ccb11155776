/*
 * Reloads the Ltd_Service3 video from the static currentVideoUri, seeks to the position read just
 * before the reload, and restarts it. It then installs VolumeToggleListener2, which flips the mute
 * state each time the video is prepared.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    ResumeClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        try {
            int savedPosition = service.videoView.getCurrentPosition();
            service.videoView.setVideoURI(Uri.parse(Ltd_Service3.currentVideoUri));
            service.videoView.seekTo(savedPosition);
            service.videoView.start();
        } catch (Exception e) {
            // Ignore exceptions silently
        }

        // Set prepared listener to handle volume
        service.videoView.setOnPreparedListener(new VolumeToggleListener2(this));
    }
}
