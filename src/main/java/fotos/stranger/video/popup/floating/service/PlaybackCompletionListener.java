/*
 * Moves to the next item of MediaGridAdapter.items by storedPosition when a video finishes. Each
 * load updates lastMode and the static videoUri, resets the bar to 0 of 100, starts playback and
 * schedules progress updates. The play button image is then set from isShuffling.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;

/**
 * With isShuffling set, the next item plays and the list wraps to index 0 after the last one.
 * Otherwise playback stops at the end.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final Ltd_Defaultservice service;

    PlaybackCompletionListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (service.isShuffling) {
            // With 3 items and storedPosition 1, 1 is below 2, so index 2 plays and storedPosition
            // becomes 2.
            if (service.storedPosition < MediaGridAdapter.items.size() - 1) {
                try {
                    service.lastMode = MediaGridAdapter.items.get(service.storedPosition + 1).path;
                    service.storedPosition = service.storedPosition + 1;
                    Ltd_Defaultservice.videoUri = service.lastMode;
                    service.videoView.setVideoURI(Uri.parse(service.lastMode));
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                }
            } else {
                try {
                    // storedPosition becomes 0 only after get(0) succeeds, so an empty list leaves
                    // it unchanged.
                    service.lastMode = MediaGridAdapter.items.get(0).path;
                    service.storedPosition = 0;
                    Uri uri = Uri.parse(service.lastMode);
                    Ltd_Defaultservice.videoUri = service.lastMode;
                    service.videoView.setVideoURI(uri);
                    service.seekBar.setProgress(0);
                    service.seekBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                }
            }
        }
        // The pause image shows while playback continues into the next item. The play image shows
        // once playback has stopped.
        if (service.isShuffling) {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
        } else {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
        }
    }
}
