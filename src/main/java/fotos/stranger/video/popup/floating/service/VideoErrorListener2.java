package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.ltd.media.VideoItem;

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
        // Every error records repeatMode 2. PreviousClickListener3 reads it to step back one extra
        // position.
        service.repeatMode = 2;

        // A video height of exactly 1080 reloads the same index instead of advancing.
        if (service.videoHeight == 1080) {
            // Retry loading the current video
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode)).path;
                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Continue silently
            }
        } else if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
            // Skip to next video
            try {
                // The URL is read before the increment, so a failed lookup leaves defaultMode
                // unchanged.
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                service.defaultMode++;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;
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
            Ltd_Service2.videoUrl = null;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        }

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
