package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.model.VideoItem;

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
        if (service.errorState == 2) {
            // errorState is not cleared here, so each click while it stays 2 steps back one extra
            // position.
            service.currentIndex--;
        }

        // An index of 0 or below, which the error adjustment can produce, wraps to the last item.
        if (service.currentIndex > 0) {
            // Go to previous video in queue
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex - 1)).url;
                service.currentIndex--;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.sharedTitle = service.currentUrl;

                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playPauseButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.startProgressUpdates();
            } catch (Exception e) {
                // Ignore exceptions
            }
        } else {
            // At first video - loop to last
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(MediaGridAdapter.items.size() - 1)).url;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service2.sharedTitle = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.startProgressUpdates();
                // The index is assigned last, so if an earlier step throws, currentIndex keeps its
                // old value. From index 0 with 5 items it becomes 4.
                service.currentIndex = MediaGridAdapter.items.size() - 1;
            } catch (Exception e) {
                // Ignore exceptions
            }
        }
    }
}
