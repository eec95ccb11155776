/*
 * Puts the play icon back on the lock-screen button when the static player reaches the end,
 * because lockscreen turns looping off and playback stops there.
 */
package fotos.stranger.video.popup.ltd.lockscreen;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  final lockscreen activity;
  
  PlaybackCompletionListener(lockscreen lockscreen) {
    activity = lockscreen;
  }
  
  @Override
  public void onCompletion(MediaPlayer mediaplayer) {
    activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
        .ltd_btn_lock_screen_play);
  }
}
