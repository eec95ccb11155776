/*
 * Handles a playback error in Ltd_Defaultservice by retrying, skipping, or closing the popup. It
 * marks repeatCount, then reloads the current item when videoHeight is 1080. Otherwise it moves to
 * the next item of MediaGridAdapter.items, or at the last item clears videoUri, stops the service
 * and removes the popup window.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final Ltd_Defaultservice service;

    PlaybackErrorListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // When repeatCount is 2, PreviousClickListener steps storedPosition back one extra place.
        service.repeatCount = 2;
        // A videoHeight of 1080 reloads the same item instead of skipping ahead.
        if (service.videoHeight == 1080) {
            try {
                service.lastMode = MediaGridAdapter.items.get(service.storedPosition).path;
                Uri uri = Uri.parse(service.lastMode);
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else if (service.storedPosition < MediaGridAdapter.items.size() - 1) {
            try {
                service.lastMode = MediaGridAdapter.items.get(service.storedPosition + 1).path;
                service.storedPosition = service.storedPosition + 1;
                Uri uri = Uri.parse(service.lastMode);
                Ltd_Defaultservice.videoUri = service.lastMode;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            Ltd_Defaultservice.videoUri = null;
            service.stopSelf();
            // stopSelf does not remove the overlay, so the view is taken off the window manager
            // here.
            service.windowManager.removeView(service.popupView);
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // OnCompletionListener.
        return true;
    }
}
