package fotos.stranger.video.popup.ltd.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Pauses lock-screen playback while a call rings or is active, and restarts it when the line goes
 * idle if the call paused it. resumeAfterCall makes the activity save and restore its position.
 */
class CallStateListener extends PhoneStateListener {
  final lockscreen activity;
  
  CallStateListener(lockscreen lockscreen) {
    super();
    activity = lockscreen;
  }
  
  @Override
  public void onCallStateChanged(int state, String incomingNumber) {
    switch (state) {
        
        case TelephonyManager.CALL_STATE_RINGING:
            // phone is ringing
        
            if (lockscreen.mediaPlayer != null && lockscreen.mediaPlayer.isPlaying()==true) {
                activity.resumeAfterCall = true;
                lockscreen.mediaPlayer.pause();
                activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
                        .ltd_btn_lock_screen_play);
            }
        break;
        
        case TelephonyManager.CALL_STATE_IDLE:
            // call is in idle: only playback that a call paused starts again
            if (lockscreen.mediaPlayer != null && activity.resumeAfterCall) {
                lockscreen.mediaPlayer.start();
                activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
                        .ltd_btn_lock_screen_pause);
            }
        break;
        
        case TelephonyManager.CALL_STATE_OFFHOOK:
            // call is offhook
            if (lockscreen.mediaPlayer != null && lockscreen.mediaPlayer.isPlaying() == true) {
                activity.resumeAfterCall = true;
                lockscreen.mediaPlayer.pause();
            } 
        break;

    }
    
    super.onCallStateChanged(state, incomingNumber);
  }

}
