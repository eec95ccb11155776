package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.ltd.model.VideoItem;

/**
 * Handles errors during video playback by retrying or skipping to the next video.
 */
class VideoErrorListener2 implements MediaPlayer.OnErrorListener {
    final Ltd_Service2 service;

    VideoErrorListener2(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Every error records errorState 2. PreviousClickListener3 reads it to step back one extra
        // position.
        service.errorState = 2;

        // A video height of exactly 1080 reloads the same index instead of advancing.
        if (service.videoHeight == 1080) {
            // Retry loading the current video
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex)).url;
                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.sharedTitle = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.startProgressUpdates();
            } catch (Exception e) {
                // Continue silently
            }
        } else if (service.currentIndex < MediaGridAdapter.items.size() - 1) {
            // Skip to next video
            try {
                // The URL is read before the increment, so a failed lookup leaves currentIndex
                // unchanged.
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex + 1)).url;
                service.currentIndex++;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.sharedTitle = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.startProgressUpdates();
            } catch (Exception e) {
                // Continue silently
            }
        } else {
            // End of queue - close popup
            Ltd_Service2.sharedTitle = null;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        }

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
