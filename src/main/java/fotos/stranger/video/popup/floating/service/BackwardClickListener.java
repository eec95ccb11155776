/*
 * Steps the Ltd_Service3 popup player back one video in MediaGridAdapter.items, and wraps from the
 * first video to the last. It reads and writes the service's currentIndex, currentUrl and seek
 * bar, and copies the URL into the static currentVideoUri.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class BackwardClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    BackwardClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // Adjust index if error occurred
        if (service.pendingState == 2) {
            // pendingState is not cleared here, so each click while it stays 2 steps back one extra
            // position.
            service.currentIndex--;
        }

        // Example: with five items, currentIndex 3 and pendingState 2, the index drops to 2, item
        // 1 plays and currentIndex ends at 1. Any index of 0 or below takes the wrap branch.
        if (service.currentIndex > 0) {
            // Go to previous video in queue
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex - 1)).path;
                // The index is decremented only after get succeeds, so a failed lookup leaves the
                // position unchanged.
                service.currentIndex--;

                Uri uri = Uri.parse(service.currentUrl);
                Ltd_Service3.currentVideoUri = service.currentUrl;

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
                Ltd_Service3.currentVideoUri = service.currentUrl;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                // This is set last, so with an empty list the get(-1) above throws and the catch
                // leaves currentIndex as it was.
                service.currentIndex = MediaGridAdapter.items.size() - 1;
            } catch (Exception e) {
                // Ignore exceptions
            }
        }
    }
}
