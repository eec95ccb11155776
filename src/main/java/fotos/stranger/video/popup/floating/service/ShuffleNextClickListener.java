/*
 * Steps the Ltd_Service3 popup to the next item of the shared MediaGridAdapter list on click, and
 * wraps to the first item after the last. currentIndex, currentUrl and the static currentVideoUri
 * change together before the video view loads the new URI. Then the seek bar resets to 0 of 100,
 * the button shows pause, and playback and the progress schedule restart. An exception skips every
 * remaining step of that branch.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class ShuffleNextClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    ShuffleNextClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // With an empty list the wrap branch runs, and its get(0) throws into the catch below.
        if (service.currentIndex < MediaGridAdapter.items.size() - 1) {
            // Play next video
            try {
                // The item is read before the increment, so a failed lookup leaves currentIndex
                // unchanged. Example: with 4 items, index 1 plays item 2, and index 3 takes the
                // wrap branch to item 0.
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(service.currentIndex + 1)).path;
                service.currentIndex++;

                // currentVideoUri is what ResumeClickListener reloads, so it must track the current
                // item.
                Ltd_Service3.currentVideoUri = service.currentUrl;
                Uri uri = Uri.parse(service.currentUrl);
                Log.i("shuffle url=", service.currentUrl);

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
            // Loop back to first video
            try {
                service.currentUrl = ((VideoItem) MediaGridAdapter.items.get(0)).path;
                service.currentIndex = 0;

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
        }
    }
}
