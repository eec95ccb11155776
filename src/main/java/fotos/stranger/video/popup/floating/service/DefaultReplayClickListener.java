/*
 * Reloads the video from the static videoUri, seeks back to where it was and restarts it. It then
 * sets a prepared listener that flips mute once the reload is prepared.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

class DefaultReplayClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    DefaultReplayClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        try {
            // The position is captured before the new URI is loaded, then restored by seekTo.
            int currentPosition = this.service.videoView.getCurrentPosition();
            this.service.videoView.setVideoURI(Uri.parse(Ltd_Defaultservice.videoUri));
            this.service.videoView.seekTo(currentPosition);
            this.service.videoView.start();
        }
        catch(Exception exception) {
        }

        // This line is outside the try, so the listener is installed even if the reload throws.
        this.service.videoView.setOnPreparedListener(new DefaultReplayPreparedListener(this));
    }
}
