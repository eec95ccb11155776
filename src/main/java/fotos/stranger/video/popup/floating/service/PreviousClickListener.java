/*
 * Moves Ltd_Defaultservice to the previous item of MediaGridAdapter.items, wrapping to the last
 * index from position 0. Each load updates lastMode and the static videoUri, resets the bar to 0
 * of 100, starts playback and schedules progress updates. The index first steps back one extra
 * place when repeatCount is 2.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;

class PreviousClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    PreviousClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // For example, with repeatCount 2 and storedPosition 3, this makes it 2 and the branch
        // below loads index 1. Nothing here resets repeatCount, so while it stays 2 each press
        // moves two places.
        if (service.repeatCount == 2)
            service.storedPosition = service.storedPosition - 1;
        // With 5 items and storedPosition 0, or below 0 after the extra step, index 4 plays.
        if (service.storedPosition > 0) {
            try {
                service.lastMode = MediaGridAdapter.items.get(service.storedPosition - 1).path;
                service.storedPosition = service.storedPosition - 1;
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(Uri.parse(service.lastMode));
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            try {
                service.lastMode = MediaGridAdapter.items.get(MediaGridAdapter.items.size() - 1).path;
                Uri uri = Uri.parse(service.lastMode);
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                // The index is set last. If any call above throws, storedPosition keeps its old
                // value.
                service.storedPosition = MediaGridAdapter.items.size() - 1;
            } catch (Exception e) {
            }
        }
    }
}
