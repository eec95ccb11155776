/*
 * Moves the Ltd_Service2 popup to the next item of the shared MediaGridAdapter list when clicked,
 * and wraps to the first item after the last. defaultMode, currentUrl and the static videoUrl
 * change together. Then the video view loads the new URI, the seek bar resets to 0 of 100, the
 * button shows pause, and playback and progress updates restart. Any exception, such as get(0) on
 * an empty list, ends the click silently.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class NextClickListener3 implements View.OnClickListener {
    final Ltd_Service2 service;

    NextClickListener3(Ltd_Service2 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // Example: with 5 items and defaultMode 3, 3 < 4, so item 4 plays. At defaultMode 4 the
        // else branch wraps to item 0.
        if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
            // Play next video in queue
            try {
                // The lookup happens before the increment, so if it throws, defaultMode keeps its
                // old value.
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                service.defaultMode++;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;

                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Ignore exceptions silently
            }
        } else {
            // Loop back to first video
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(0)).path;
                // The index is set only after the lookup of item 0 succeeds, so a failed lookup
                // leaves defaultMode untouched.
                service.defaultMode = 0;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Ignore exceptions silently
            }
        }
    }
}
