/*
 * Full-screen activity shown over the keyguard that keeps playing the current video's audio in a
 * static MediaPlayer, starting from MainActivity.videoView's position. onCreate wires three button
 * listeners and a CallStateListener that share this activity's fields; a call that pauses playback
 * sets resumeAfterCall, and then onPause saves the position and onResume seeks back to it. The
 * static mediaPath, mediaPlayer and returnFromLock let MainActivity.onStart continue the same file
 * from the same point after the user returns to the player. ScreenMonitor, once registered, opens
 * MainActivity each time the screen turns on.
 */
package fotos.stranger.video.popup.ltd.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.ltd.player.MainActivity;

import java.io.File;

/**
 * Lock Screen Functionality Code.
 */

public class lockscreen extends Activity implements MediaPlayer.OnErrorListener { 
  /**
   * Copied from MainActivity.videoPath in onCreate and read back by MainActivity.onStart when
   * returning from the lock screen.
   */
  public static String mediaPath;
  
  /**
   * Static so the listener classes and MainActivity.onStart can reach it; onBackPressed stops and
   * releases it.
   */
  public static MediaPlayer mediaPlayer;
  
  /**
   * Position in ms stored by onPause only while resumeAfterCall is set, and sought back to in
   * onResume.
   */
  public static int savedPosition;
  
  public static int counter = 0;
  
  /**
   * Intent extra key read in onCreate into foreground, defaulting to false when absent.
   */
  static final String FOREGROUND_EXTRA = "app_foreground";
  
  static MainActivity player;
  
  /**
   * Set by BackToPlayerListener and cleared by onBackPressed or by MainActivity.onStart, which
   * then resumes the video view from mediaPlayer's position.
   */
  public static boolean returnFromLock = false;
  
  Button playButton;
  
  Button nextButton;
  
  Button playerButton;
  
  private boolean foreground = false;
  
  /**
   * Set by CallStateListener when a ringing or answered call pauses playback; onResume clears it
   * after restoring the saved position.
   */
  boolean resumeAfterCall = false;
  
  int currentIndex = 0;
  
  /**
   * Kept so onDestroy can unregister the same listener object it registered.
   */
  CallStateListener callspy;
  
  /**
   * Stops and releases the shared player and clears both return flags, so MainActivity.onStart
   * does not treat its next start as a return from the lock screen.
   */
  @Override
  public void onBackPressed() {
    
    mediaPlayer.stop(); 
    mediaPlayer.release();
     
    MainActivity.returnedFromLock = false;
    returnFromLock = false;
    
    finish();
    return;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    if(NavigationActivity.settings.isLogFlag()) Log.i(" oncreate lockscreen call yes", "yes");
     
    foreground = getIntent().getBooleanExtra(FOREGROUND_EXTRA, false);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Window features must be requested before setContentView, which is why this comes ahead of
    // the layout call.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

    setContentView(fotos.stranger.video.popup.chooser.R.layout.ltd_custom_notification);
    // Index of the item tapped in the media grid at the time this screen opens.
    currentIndex = MediaGridAdapter.tappedPosition;
    // A failure here is swallowed: the lock screen still plays, but calls will not pause it.
    try {
      callspy = new CallStateListener(this);
      TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
      if(manager != null)manager.listen(callspy, PhoneStateListener.LISTEN_CALL_STATE);
    } catch (Exception ew) {
    }
         
    playButton = (Button)findViewById(fotos.stranger.video.popup.chooser.R.id.btnPause);
    // The btnDelete view is the button that returns to the player.
    playerButton = (Button)findViewById(fotos.stranger.video.popup.chooser.R.id.btnDelete);  
    nextButton = (Button)findViewById(fotos.stranger.video.popup.chooser.R.id.btnNext);
    
    nextButton.setOnClickListener(new NextButtonListener(this));
 
    playButton.setOnClickListener(new PlayPauseListener(this));
    playerButton.setOnClickListener(new BackToPlayerListener(this));
    
    // MainActivity.videoPath must be non-null here, since new File(null) throws before anything
    // plays.
    mediaPath = MainActivity.videoPath;
 
    File file = new File(mediaPath);
    String fileName = file.getName();
    
     ((TextView) findViewById(fotos.stranger.video.popup.chooser.R.id.textSongName)).
     setText(fileName);
     String album = "Popup Video Player";
     ((TextView) findViewById(fotos.stranger.video.popup.chooser.R.id.textAlbumName))
     .setText(album);
    
     ImageView image = (ImageView) findViewById(fotos.stranger.video.popup.chooser.R.id.imageViewAlbumArt);
     // MICRO_KIND asks for a small thumbnail; if none can be made the result is null and the view
     // shows no image.
     Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaPath,
         MediaStore.Images.Thumbnails.MICRO_KIND);
         image.setImageBitmap(bitmap);
    
      // Continues from the video view's position, so the static MainActivity.videoView must still
      // be set. MediaPlayer.create returns null if the file cannot be opened, and the lock screen
      // then closes.
      mediaPlayer = MediaPlayer.create(this, Uri.parse(mediaPath));
      if (mediaPlayer == null) {
        finish();
        return;
      }
      // With looping off, playback ends and PlaybackCompletionListener resets the button icon.
      mediaPlayer.setLooping(false);
      int position = MainActivity.videoView.getCurrentPosition();
      mediaPlayer.seekTo(position);
      mediaPlayer.start();
      
      //Set OnCompletionListener
      mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));   
  }
 
  @Override
  protected void onDestroy() {
    // The telephony service would otherwise keep this activity and its listener alive.
    try {
      ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
          .listen(callspy, PhoneStateListener.LISTEN_NONE);
    } catch (Exception ew) {
    }
    super.onDestroy();
  return;
  }
  
  /**
   * Closes the lock screen on any player error; returning true reports the error as handled, so
   * MediaPlayer does not go on to call the completion listener.
   */
  @Override
  public boolean onError(MediaPlayer mediaplayer, int i, int j) {
    finish();
    return true;
  }
  
  /**
   * The position is kept only for a call-paused session, so onResume can return to exactly that
   * point.
   */
  @Override
  protected void onPause() {
      super.onPause();
          if(resumeAfterCall==true) {
              savedPosition = mediaPlayer.getCurrentPosition();
          }
  }

  /**
   * Clears the flag before seeking so the restore happens once per call; it only seeks and
   * switches the icon, without starting playback itself.
   */
  @Override
  protected void onResume() {
      super.onResume();
          if(resumeAfterCall == true) {
              resumeAfterCall = false;
              
              mediaPlayer.seekTo(savedPosition);
              playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
                  .ltd_btn_lock_screen_pause);
          }
  }

  /**
   * Opens the player each time the screen turns on. ACTION_SCREEN_ON reaches only receivers
   * registered at run time, so register() must be called before anything is received.
   */
  public static class ScreenMonitor extends BroadcastReceiver {

    /**
     * Register the Monitor to Android OS.
     */
    public static void register() {
      //Register the screen-on broadcast receiver
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_SCREEN_ON);
      // Each call registers a new receiver instance, so calling register twice makes every
      // screen-on start MainActivity twice.
      ContextHolder.getContext().registerReceiver(
          new ScreenMonitor(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      //Intent for the lock screen activity, built but not started
      Intent it = new Intent(ContextHolder.getContext(), lockscreen.class);
      it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
          | Intent.FLAG_ACTIVITY_SINGLE_TOP
          | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

      // The action check ignores any other broadcast delivered to this receiver.
      if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
        Intent i = new Intent(context, MainActivity.class );
        // A receiver's context is not an activity, so the player needs a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
      }
    }
  }
}
