package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * This popup has no list to advance through, so playback stops at the end and the button shows
 * play.
 */
class CompletionListener2 implements MediaPlayer.OnCompletionListener {
    final Ltd_AppopenService service;

    CompletionListener2(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
    }
}
