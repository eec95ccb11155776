/*
 * Advances through a playlist when a video ends. Items come from the shared MediaGridAdapter.items
 * list, and the service's defaultMode field holds the current index. Each advance updates title,
 * the static videoUrl, the video URI and the seek bar, then restarts playback and
 * scheduleProgressUpdate.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

/**
 * At the end of a video, moves to the next item when isShuffling is set and wraps to the first after
 * the last.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final Ltd_Service service;

    CompletionListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (service.isShuffling) {
            // On an empty list, get(0) in the wrap branch throws, so nothing plays and the button
            // shows play.
            if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
                try {
                    Ltd_Service target = service;
                    // The cast expects each list entry to be a VideoItem; a failed cast or lookup
                    // falls into the catch below.
                    String path = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                    target.title = path;
                    service.defaultMode = service.defaultMode + 1;
                    Ltd_Service.videoUrl = service.title;
                    service.videoView.setVideoURI(Uri.parse(service.title));
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception exception) {
                    // On failure the icon shows play, and the return skips the icon choice at the
                    // end.
                    service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                    return;
                }
            } else {
                try {
                    Ltd_Service target = service;
                    String path = ((VideoItem) MediaGridAdapter.items.get(0)).path;
                    target.title = path;
                    service.defaultMode = 0;
                    Ltd_Service.videoUrl = service.title;
                    service.videoView.setVideoURI(Uri.parse(service.title));
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception exception) {
                    service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                    return;
                }
            }
        }
        // Reached after a successful advance or when isShuffling is off; the icon shows pause
        // while playback continues and play once it has stopped.
        if (service.isShuffling) {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
        } else {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
        }
    }
}
