/*
 * Moves Ltd_Defaultservice to the next item of MediaGridAdapter.items, wrapping to index 0 after
 * the last one. The chosen path goes into lastMode and the static videoUri and is loaded into
 * videoView. The bar is reset to 0 of 100, the pause image is shown, playback starts and progress
 * updates are scheduled.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;

class NextClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    NextClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // With 5 items, storedPosition 3 is below 4, so index 4 plays. At storedPosition 4 the
        // else branch wraps to index 0.
        if (service.storedPosition < MediaGridAdapter.items.size() - 1) {
            try {
                // If get throws, for example on an empty list, the exception is caught before
                // lastMode or storedPosition change, so the old item stays.
                service.lastMode = MediaGridAdapter.items.get(service.storedPosition + 1).path;
                service.storedPosition = service.storedPosition + 1;
                Uri uri = Uri.parse(service.lastMode);
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            try {
                // If get(0) throws on an empty list, storedPosition and lastMode keep their old
                // values.
                service.lastMode = MediaGridAdapter.items.get(0).path;
                service.storedPosition = 0;
                Uri uri = Uri.parse(service.lastMode);
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        }
    }
}
