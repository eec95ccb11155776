/*
 * Reloads the app-open popup's video from the static videoUri at its current position and restarts
 * it. It then installs a prepared listener that flips mute once the reload is ready.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final Ltd_AppopenService service;

    ReplayClickListener(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        try {
            int currentPosition = this.service.videoView.getCurrentPosition();
            this.service.videoView.setVideoURI(Uri.parse(Ltd_AppopenService.videoUri));
            this.service.videoView.seekTo(currentPosition);
            this.service.videoView.start();
        }
        catch(Exception exception) {
        }

        // This line is outside the try, so the listener is set even when the reload throws.
        this.service.videoView.setOnPreparedListener(new ReplayPreparedListener(this));
    }
}
