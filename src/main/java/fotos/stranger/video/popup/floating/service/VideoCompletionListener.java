/*
 * When a video in the Ltd_Service2 popup finishes, plays the next item of the shared
 * MediaGridAdapter list if isShuffling is set, and wraps to the first item after the last. It then
 * sets the play button icon to match. defaultMode, currentUrl and the static videoUrl are updated
 * before the new URI loads. After that the seek bar resets to 0 of 100 and the progress schedule
 * restarts. Exceptions in either branch are swallowed.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

/**
 * Handles auto-playing next video when current one completes.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final Ltd_Service2 service;

    VideoCompletionListener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback continues only while isShuffling is set. Otherwise the finished video stays
        // stopped.
        if (service.isShuffling) {
            // Shuffle mode - play videos sequentially
            if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
                try {
                    // Example: with 3 items, defaultMode 1 plays item 2, and defaultMode 2 wraps
                    // to item 0. Because the item is read before the increment, defaultMode stays
                    // the same if the lookup throws.
                    service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                    service.defaultMode++;

                    Ltd_Service2.videoUrl = service.currentUrl;
                    service.videoView.setVideoURI(Uri.parse(service.currentUrl));
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                    // Continue silently
                }
            } else {
                // Loop back to first video
                try {
                    service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(0)).path;
                    service.defaultMode = 0;

                    Ltd_Service2.videoUrl = service.currentUrl;
                    service.videoView.setVideoURI(Uri.parse(service.currentUrl));
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                    // Continue silently
                }
            }
        }

        // Update pause button state after completion
        if (service.isShuffling) {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
        } else {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
        }
    }
}
