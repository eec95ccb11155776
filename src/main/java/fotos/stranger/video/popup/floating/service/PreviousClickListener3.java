package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

/**
 * Plays the previous queue item, wrapping from the first to the last.
 */
class PreviousClickListener3 implements View.OnClickListener {
    final Ltd_Service2 service;

    PreviousClickListener3(Ltd_Service2 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // Adjust index if error occurred
        if (service.repeatMode == 2) {
            // repeatMode is not cleared here, so each click while it stays 2 steps back one extra
            // position.
            service.defaultMode--;
        }

        // An index of 0 or below, which the error adjustment can produce, wraps to the last item.
        if (service.defaultMode > 0) {
            // Go to previous video in queue
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode - 1)).path;
                service.defaultMode--;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;

                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
                // Ignore exceptions
            }
        } else {
            // At first video - loop to last
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(MediaGridAdapter.items.size() - 1)).path;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.videoUrl = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                // The index is assigned last, so if an earlier step throws, defaultMode keeps its
                // old value. From index 0 with 5 items it becomes 4.
                service.defaultMode = MediaGridAdapter.items.size() - 1;
            } catch (Exception e) {
                // Ignore exceptions
            }
        }
    }
}
