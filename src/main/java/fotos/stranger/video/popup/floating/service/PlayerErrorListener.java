package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.ltd.media.VideoItem;

/**
 * Handles errors during video playback by retrying or skipping to the next video.
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final Ltd_Service3 service;

    PlayerErrorListener(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Every error records pendingState 2. BackwardClickListener reads it to step back one extra
        // position.
        service.pendingState = 2;

        // A video height of exactly 1080 reloads the same index instead of advancing.
        if (service.videoHeight == 1080) {
            // Retry loading the current video
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex)).path;
                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service3.currentVideoUri = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Continue silently
            }
        } else if (service.currentIndex < MediaGridAdapter.items.size() - 1) {
            // Skip to next video
            try {
                // The URL is read before the increment, so a failed lookup leaves currentIndex
                // unchanged.
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex + 1)).path;
                service.currentIndex++;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service3.currentVideoUri = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Continue silently
            }
        } else {
            // End of queue - close popup
            Ltd_Service3.currentVideoUri = null;
            service.stopSelf();
            service.windowManager.removeView(service.rootView);
        }

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
