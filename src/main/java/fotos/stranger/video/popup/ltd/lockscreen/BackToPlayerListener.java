/*
 * Lock-screen button handler that sets lockscreen.returnFromLock and pauses the static player. It
 * then opens MainActivity and finishes the lock screen, so MainActivity.onStart continues from
 * that position.
 */
package fotos.stranger.video.popup.ltd.lockscreen;

import android.content.Intent;
import android.view.View;

import fotos.stranger.video.popup.ltd.player.MainActivity;

class BackToPlayerListener implements View.OnClickListener {
  final lockscreen activity;
  
  BackToPlayerListener(lockscreen lockscreen) {
    activity = lockscreen;
  }
  
  @Override
  public void onClick(View view) {
    lockscreen.returnFromLock = true;
    lockscreen.mediaPlayer.pause(); 
    
    Intent myIntent = new Intent(activity, MainActivity.class);
    activity.startActivity(myIntent);
          
    activity.finish();
  }
}
