package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

/**
 * This popup has no list to move on to, so a playback error closes it and clears the shared URI.
 * Returning true marks the error handled, so MediaPlayer does not also call the completion
 * listener.
 */
class ErrorListener implements MediaPlayer.OnErrorListener {
    final Ltd_AppopenService service;

    ErrorListener(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Ltd_AppopenService.videoUri = null;
        service.stopSelf();
        service.windowManager.removeView(service.popupView);
        return true;
    }
}
