/*
 * Toggles the lock screen's static player on each click. It pauses if playing and starts
 * otherwise, then swaps the play button's background so it shows the action the next click
 * performs.
 */
package fotos.stranger.video.popup.ltd.lockscreen;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {
  final lockscreen activity;
  
  PlayPauseListener(lockscreen lockscreen) {
    activity = lockscreen;
  }
  
  @Override
  public void onClick(View view) {
    if(lockscreen.mediaPlayer.isPlaying()) {   
      lockscreen.mediaPlayer.pause();
      activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
          .ltd_btn_lock_screen_play);
    } else {
      lockscreen.mediaPlayer.start();
      activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
          .ltd_btn_lock_screen_pause);
    }
  }
}
