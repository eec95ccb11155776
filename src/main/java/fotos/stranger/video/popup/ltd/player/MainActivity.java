/*
 * Full-screen video player activity built around the static VodView videoView, whose static path,
 * flags and frame size are shared with the lock screen, popup and background-audio code. onCreate
 * binds the views, gesture detectors and many listener classes, which call back into its
 * package-visible fields and helper methods. onStart then picks where playback continues: the
 * background audio player, a fresh start after stopping it, the lock-screen MediaPlayer, or the
 * current video. onPause either finishes for a popup start code or, with the screen off and lock
 * screen enabled, pauses and hands off to lockscreen. adjustBrightness and adjustVolume apply
 * offsets to levels captured on their first call until resetGestureState clears them.
 */
package fotos.stranger.video.popup.ltd.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.lockscreen.lockscreen;
import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.util.Random;

/**
 * Main Activity Class for the Player.
 */

@TargetApi(11)
public class MainActivity extends Activity implements MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener {
  
  static final int REQUEST_CODE = 200;
  
  public static boolean inPopup = false;
  
  /**
   * Static so lockscreen.onCreate can read the current position when it takes over playback.
   */
  public static VodView videoView;
  
  /**
   * Static so a player started again after background audio can cancel the notification that the
   * previous one posted.
   */
  static NotificationHelper mNotificationHelper;
  
  int tapCount;
  
  long lastTapTime;
  
  GestureDetector tapDetector;
  
//settings
  public static VideoSettings settings;
  
  ScaleGestureDetector scaleDetector;
  
  /**
   * Set from NavigationActivity.currentPath, NotificationReturnSlot.currentPath or
   * lockscreen.mediaPath depending on which path onStart takes; lockscreen copies it in its
   * onCreate.
   */
  public static String videoPath;
  
  boolean controlsEnabled = true;
  
  int rewindStep = 5000;
  
  int scaleMode = 1;
  
  /**
   * Cleared on every onResume.
   */
  boolean resumed = true;
  
  private static boolean wasPlaying;
  
  Handler handler = new Handler();
  
  /**
   * Starts at 10000 and grows by 10000 each time the user begins dragging the seek bar.
   */
  int seekOffset = 10000;
  
  boolean locked = false;
  
  String extraTitle;
  
  boolean isLandscape = false;
  
  boolean shuffleEnabled = false;
  
  int volumeTimeout = 5000;
  
  int brightnessTimeout = 5000;
  
  int overlayTimeout = 5000;
  
  int currentIndex = 0;
  
  Button popupButton;
  
  String extraName;
  
  boolean rotated = false;
  
  Button shuffleButton;
  
  boolean fullscreenRequested = false;
  
  String extraPath;
  
  /**
   * When it is 1, onPause keeps the position and onResume resumes from it, then sets it to 2 so
   * that happens once.
   */
  int playState = 0;
  
  /**
   * startVolume is -1 while no volume gesture is active; adjustVolume captures the music stream
   * volume on its first call.
   */
  private int maxVolume, startVolume = -1;
  
  /**
   * -1 while no brightness gesture is active; adjustBrightness captures the window value on its
   * first call.
   */
  private float startBrightness = -1;
  
  private AudioManager audioManager;
  
  private int restoredPosition = 0;
  
  private View volumeBrightnessView;
  
  LinearLayout playerLayout;
  int displayMode = 1;
  
  private ImageView operationBg;
  
  private ImageView operationPercent;
  
  OverlayHelper overlayHelper;
 
  // Height of the prepared video in pixels, set by VideoPreparedListener with videoFrameWidth.
  public static int videoFrameHeight;
  
  GestureDetector gestureDetector;
  
  int videoWidth;
  
  int videoHeight;
  
  /**
   * Display size captured in onCreate, put back on the root view when the device turns to
   * portrait.
   */
  int portraitWidth;
  
  int portraitHeight;
  
  int currentWidth;
  
  private Handler uiHandler = new Handler();
  
  int pressState;
  
  CallStateListener callspy;
  
  Button forwardButton;
  
  Button rewindButton;
  
  Handler progressHandler = new Handler();
  
  Runnable idleRunnable;
  
  FrameLayout rootView;
  
  FrameLayout.LayoutParams rootLayoutParams;
  
  int pendingOffset;
  
  public static String lastVideoPath = null;
  
  private boolean seeking = false;
  
  TextView curPosView;
  
  TextView maxPosView;
  
  TimeUtils timeUtils;
  
  LinearLayout actionBar;
  
  Button fullscreenButton;
  
  Button playButton;
  
  SeekBar seekBar;
  
  Runnable controlsHider;
  
  /**
   * Position saved by onPause when playState is 1, sought to by onResume.
   */
  int pausedPosition;
  
  public static boolean exitedForPopup = false;
  
  /**
   * onStart treats 45 as background audio to stop, then stores 50.
   */
  public static int playbackMode;

  /**
   * Set when onPause hands playback to lockscreen; the lock screen's back key clears it.
   */
  public static boolean returnedFromLock = false;
  
  /**
   * Width of the prepared video in pixels, set together with videoFrameHeight.
   */
  public static int videoFrameWidth;
  
  public static int savedHeight;
  
  public static MainActivity instance = null;
  
  int orientationMode;
  
  public int currentState = 0;
  
  /**
   * Adjusts the screen brightness by the given offset.
   * @param percent Offset added to the starting brightness.
   */
  void adjustBrightness(float percent) {

    // The first call of a gesture captures the window brightness; zero or a negative value, which
    // means the system default, starts from 0.5.
    if (startBrightness < 0) {
      
      startBrightness = getWindow().getAttributes().screenBrightness;
      if (startBrightness <= 0.00f) {
        startBrightness = 0.50f;
      }
      // Catches only values between 0 and 0.01 that passed the check above.
      if (startBrightness < 0.01f) {
        startBrightness = 0.01f;
      }

      operationBg.setImageResource(R.drawable.
          ltd_btn_video_brightness_bg);
      
      volumeBrightnessView.setVisibility(View.VISIBLE);
          }
    
    WindowManager.LayoutParams lpa = getWindow().getAttributes();
    // Offset added to the captured level, then clamped to 0.01..1.0; for example 0.5 + 0.7 = 1.2
    // becomes 1.0.
    lpa.screenBrightness = startBrightness + percent;
    
    if (lpa.screenBrightness > 1.0f) {
      lpa.screenBrightness = 1.0f;
              }
    else if (lpa.screenBrightness < 0.01f) {
      lpa.screenBrightness = 0.01f;
    }
    
    getWindow().setAttributes(lpa);

    ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();
    int width = findViewById(R.id.operation_full).
        getLayoutParams().width;
    // The bar shows brightness as a fraction of operation_full's width: 0.8 on 300 px gives 240
    // px.
    lp.width = (int) (lpa.screenBrightness * width);
    operationPercent.setLayoutParams(lp);
  }
  
  /**
   * Attaches a touch listener to the given view.
   * @param view View that receives the listener.
   */
  void setForwardTouchListener(View view) {
    view.setOnTouchListener(new  ForwardTouchListener(this));
  }
  
  /**
   * Method to adjust Volume level for the video.
   * @param percent Parameter for adjusting the Volume in video.
   */
  void adjustVolume(float percent) {
    // -1 marks a new gesture, so the current music volume is captured once and every later offset
    // applies to it.
    if (startVolume == -1) {
      startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      if (startVolume < 0){
        startVolume = 0;
      }
      
      operationBg.setImageResource(R.drawable.
          ltd_btn_video_volumn_bg);
      volumeBrightnessView.setVisibility(View.VISIBLE);
          }
    
    
    // percent scales the full range: with maxVolume 15, startVolume 5 and percent 0.4, (int) 6.0 +
    // 5 = 11, then clamped to 0..maxVolume.
    int index = (int) (percent * maxVolume) + startVolume;
    
    if (index > maxVolume){
      index = maxVolume;
    }
    else if (index < 0) {
      index = 0;
    }
    
   //Set new Volume level
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

    ViewGroup.LayoutParams lp = operationPercent.getLayoutParams();

    // Multiplying before the integer division keeps precision: 11 of 15 on a 300 px bar gives 3300
    // / 15 = 220.
    lp.width = findViewById(R.id.operation_full).
        getLayoutParams().width * index / maxVolume;

    operationPercent.setLayoutParams(lp);
  }

  /**
   * Attaches a touch listener to the given view.
   * @param view View that receives the listener.
   */
  void setRewindTouchListener(View view) {
    view.setOnTouchListener(new BackTouchListener(this));
  }
  
  /**
   * Attaches a touch listener to the given view.
   * @param view View that receives the listener.
   */
  final void setRotationTouchListener(View view) {
    view.setOnTouchListener(new RotationTouchListener(this));
  }
  
  /**
   * Resets the volume and brightness gesture state.
   */
  final void resetGestureState() {
    // Back at -1, the next adjust call captures the current level again and shows the overlay.
    startVolume = -1;
    startBrightness = -1;
    volumeBrightnessView.setVisibility(View.GONE);
  }
  
  /**
   * Converts a dp value to pixels.
   * @param dpValue Value in dp.
   */
  public int dpToPx(int dpValue) {
    float scale = getResources().getDisplayMetrics().density;
    // Adding 0.5 makes the cast round to nearest: 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
    int pixel = (int) (dpValue * scale + 0.5f);
    return pixel;
  }

     
 public void scheduleProgressUpdate() {
    // Posts progressUpdater once after 100 ms on progressHandler.
    progressHandler.postDelayed(progressUpdater, 100);
  }
 
 Runnable progressUpdater = new ProgressUpdater(this);
  
 public void setSeekingState(boolean isSeeking) {
    seeking = isSeeking;
  }

 /**
  * Method to toggle controls on the Video Screen.
  */
 public void toggleControls() {
    // isShown is also false when an ancestor is hidden, and in that case this branch makes the
    // layout visible.
    if (playerLayout.isShown()) {
      playerLayout.setVisibility(View.GONE);
    }
    else {
      playerLayout.setVisibility(View.VISIBLE);
      playerLayout.invalidate();
    }
  }
 
 /**
  * Asks whether to keep playing audio in the background.
  */
 public void showBackgroundPlayDialog(){
   AlertDialog.Builder build = new AlertDialog.Builder(this);
   build.setMessage("Do you want to Play Audio in Background");
   // The negative button, labelled "Yes Play", goes to MinimizeDialogListener and the positive
   // "No" to ExitDialogListener.
   build.setNegativeButton("Yes Play", new MinimizeDialogListener(this));
   build.setPositiveButton("No", new ExitDialogListener(this));
   AlertDialog alt = build.create();
   alt.show();
   
 }
 
  @Override
  public void onBackPressed() {
    try{ 
      // Cancels the pending auto-hide of the controls that onStart posted.
      handler.removeCallbacks(controlsHider); 
          } catch(Exception e){}
    
    try{
      // Without background play, back closes normally and the slide animation applies to the exit.
      if(settings.isBackgroundPlaying() == false){
          super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);         
      } 
      else{
        // When videoFrameHeight is 1080, back closes the activity with a toast instead of offering
        // background play.
        if(videoFrameHeight == 1080){
          super.onBackPressed();
          Toast.makeText(this.getApplicationContext(),
              "Audio Format Not Supported", Toast.LENGTH_SHORT).show();
          
        }else{
        showBackgroundPlayDialog(); 
        }
      }  
      
    } catch(Exception e) { }
  }

   /**
    * Picks a random video index when shuffle is enabled.
    */
   @Override
   public void onCompletion(MediaPlayer mp) {
     // Only chooses the next index; an empty item list makes nextInt throw, and the catch leaves
     // currentIndex unchanged.
     if (shuffleEnabled) {
       try {
         Random random =new Random();
         currentIndex = random.nextInt(MediaGridAdapter.items.size());
         
         } catch(Exception ex){ }
            }
   }

   
   /*** Adjusts the layout when the orientation changes ***/   
   @Override
   @SuppressLint("NewApi")
   public void onConfigurationChanged(Configuration newConfig) {
     super.onConfigurationChanged(newConfig);
    
  /*** Check Orientation ***/
     if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      
       try{   
         rotated = true;
         isLandscape = true;
         Display display = getWindowManager().getDefaultDisplay();
         int width = display.getWidth();
         int height = display.getHeight();
         currentWidth = width;
         // The display size is already in pixels.
         rootLayoutParams.width = width;
         rootLayoutParams.height = height;
      
         // The action bar is hidden in landscape so the root view can fill the display.
         actionBar.setVisibility(View.GONE);
         actionBar.invalidate();
     
       }catch(Exception e){}
            } 
     else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  
       try{
         // Restores the size captured in onCreate.
         rootLayoutParams.width = portraitWidth;
         rootLayoutParams.height = portraitHeight;
         actionBar.setVisibility(View.VISIBLE);
         actionBar.invalidate();
         }catch(Exception e){}
             }
   }
   
   @Override
   @SuppressLint("NewApi")
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
           
     setContentView(R.layout.ltd_player_activity);
     overlayHelper = new OverlayHelper(MainActivity.this);
     // Assigned before anything else here reads it; onBackPressed and onPause also depend on it.
     settings = VideoSettings.getInstance(this);
      rootLayoutParams = (FrameLayout.LayoutParams) findViewById(
          R.id.root_view).getLayoutParams();
      playerLayout = (LinearLayout) findViewById(R.id.player);
      rootView = (FrameLayout) findViewById(R.id.root_view);
      videoView = (VodView) findViewById(R.id.vodView1);
      actionBar = (LinearLayout) findViewById(R.id.actiobar);
      playButton = (Button) findViewById(R.id.play_btn);
      seekBar = (SeekBar) findViewById(R.id.mplayer_seekbar);
      fullscreenButton = (Button) findViewById(R.id.fullscreenbtn);
      forwardButton = (Button) findViewById(R.id.forword_btn);
      rewindButton = (Button) findViewById(R.id.backword_btn);
      popupButton = (Button) findViewById(R.id.popup_btn);
      curPosView = (TextView) findViewById(R.id.mplayer_curpos);
      maxPosView = (TextView) findViewById(R.id.mplayer_maxpos);
      timeUtils = new TimeUtils();
      seekBar.setOnSeekBarChangeListener(this);
      playerLayout = (LinearLayout) findViewById(R.id.player);
      Button settingButton = (Button) findViewById(R.id.setting);
      volumeBrightnessView = findViewById(R.id.operation_volume_brightness);
      audioManager = (AudioManager) this
          .getSystemService(Context.AUDIO_SERVICE);
      // Upper bound for the index computed in adjustVolume.
      maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      operationBg = (ImageView) findViewById(R.id.operation_bg);
      operationPercent = (ImageView) findViewById(R.id.operation_percent);
      gestureDetector = new GestureDetector(this,
          new ScrollGestureListener(this));

      shuffleButton = (Button) findViewById(R.id.suffle_btn);
      int duration = videoView.getDuration();
      int currentPosition = videoView.getCurrentPosition();
      maxPosView.setText(timeUtils.formatDuration(duration));
      curPosView.setText(timeUtils.formatDuration(currentPosition));
      // Posted 20 s after each onStart.
      controlsHider = new ControlsHider(this);

      // The display size at creation is kept as the portrait size that onConfigurationChanged puts
      // back.
      Display display = getWindowManager().getDefaultDisplay();
      int width = display.getWidth();
      int height = display.getHeight();
      currentWidth = width;
      portraitWidth = width;
      portraitHeight = height;
      videoWidth = videoView.getWidth();
      videoHeight = videoView.getHeight();
    
      // A failure to register the call listener is ignored and the player runs without it.
      try {
        callspy = new CallStateListener(this);
        TelephonyManager manager = (TelephonyManager) getSystemService
            (Context.TELEPHONY_SERVICE);
        if (manager != null) {
          manager.listen(callspy, PhoneStateListener.LISTEN_CALL_STATE);
        }
      } catch (Exception ex1) {
        ex1.toString();
      }
    
    
      forwardButton.setOnClickListener(new ForwardClickListener(this));
      rewindButton.setOnClickListener(new RewindClickListener(this));
      playButton.setOnClickListener(new PlayPauseClickListener(this));
      fullscreenButton.setOnClickListener(new RotationClickListener(this));
      
      try {
        // A null path makes contains throw; the catch then leaves the view with no URI.
        videoPath = NavigationActivity.currentPath;
        currentIndex = MediaGridAdapter.tappedPosition;
        
        if (settings.isLogFlag()) {
          Log.i("on create call yes", "yes");
        }
        
        // finish() does not return, so this returns before the URI is set on the finishing
        // activity. The check matches ".mpeg" anywhere in the path.
        if (videoPath.contains(".mpeg")) {
          Toast.makeText(getApplicationContext(),
              "Unsupported Video Format. Pl. Select another Video",
              Toast.LENGTH_LONG).show();
          finish();
          return;
        }
        
        if (settings.isLogFlag()) {
          Log.i("this is url", "player");
        }
        
        Uri playUri = Uri.parse(videoPath);
        videoView.setVideoURI(playUri);
                
        seekBar.setProgress(0);
        // Max comes from the duration at this point; onProgressChanged resets it from the current
        // duration on each user drag.
        seekBar.setMax(videoView.getDuration());
      } catch (Exception ex2) { }
      
      videoView.setOnPreparedListener(new VideoPreparedListener(this));
      popupButton.setOnClickListener(new PopupClickListener(this));
      shuffleButton.setOnClickListener(new ShuffleClickListener(this));
      videoView.setOnErrorListener(new VideoErrorListener(this));
      videoView.setOnCompletionListener(new VideoCompletionListener(this));
      
      scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
      
      tapDetector = new GestureDetector(this, new TapListener(this));
      
      // All touches on the root view go through MainTouchListener, which holds references to the
      // detectors created above.
      rootView.setOnTouchListener(new MainTouchListener(this));
  }
   
  @Override
  protected void onDestroy() {
    // Cancels the pending auto-hide so it does not run after the activity is gone.
    handler.removeCallbacks(controlsHider);
    try {
      // The telephony service would otherwise keep this activity and its listener alive.
      ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
          .listen(callspy, PhoneStateListener.LISTEN_NONE);
    } catch (Exception ex1) { }
    super.onDestroy(); 
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    // Keeps the position only in state 1, for onResume.
    if (playState == 1) {
      pausedPosition = videoView.getCurrentPosition();
    }
    // Any of these start codes ends the player on pause instead of handing off to the lock screen.
    if(NavigationActivity.defaultStartCode == 100){ finish(); }
    else if( NavigationActivity.popupStartCode == 200  ){ finish(); }
    else if( NavigationActivity.popup2StartCode == 300  ){ finish(); }
    else if( NavigationActivity.popup3StartCode == 400  ){ finish(); }
    else{      
    //Start the Lock Screen Activity when phone is in sleep mode.
    if(settings.isLockScreen() && !((PowerManager) getSystemService
          (POWER_SERVICE)).isScreenOn()) {      
      // With videoFrameHeight 1080 the lock-screen hand-off is skipped and only the toast shows.
      if(videoFrameHeight == 1080){
      Toast.makeText(this.getApplicationContext(),
          "Audio Format Not Supported", Toast.LENGTH_SHORT).show();
      }
      else{
         // lockscreen.onCreate reads videoView's current position, so pausing here fixes the point
         // it continues from.
         returnedFromLock = true;
         videoView.pause();
        Intent myIntent = new Intent(this, lockscreen.class);
        startActivity(myIntent);
        finish();
      }
      if(settings.isLogFlag()) Log.i("onpause call yes", "yes");
    } if(settings.isLogFlag()) Log.i("onpause call yes", "yes");
    
   }
  }
  
  @Override
  public void onProgressChanged(SeekBar bar, int progress, 
                                                       boolean fromUser) {
    // Only user drags seek; programmatic setProgress calls pass fromUser false and do not feed
    // back into seekTo.
    if (fromUser) {
      bar.setMax(videoView.getDuration());
      videoView.seekTo(bar.getProgress());
      }
    }
  
  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState)  {
    super.onRestoreInstanceState(savedInstanceState);
    //Retrieve data in the onRestoreInstanceState() callback method.
    try{
      // Reads the value stored by onSaveInstanceState; getInt returns 0 when the key is absent.
      restoredPosition = savedInstanceState.getInt("Position");
      videoView.seekTo(restoredPosition);
       videoView.start();
        
    } catch(Exception e){}
    }

  
  @Override
  protected void onResume() {

      resumed = false;
            
      // State 1 means onPause saved a position. Playback resumes from it and the state moves to 2.
      if (playState == 1) {
        playState = 2;
        Log.i("on incominnsxbja", "yes");
        videoView.seekTo(pausedPosition);
        videoView.start();
        playButton.setBackgroundResource(R.drawable.ltd_btn_tab_pos_green);
      }
    super.onResume();
  }  
  @Override
  public void onSaveInstanceState(Bundle savedInstanceState){
    super.onSaveInstanceState(savedInstanceState);
      //need to know the seek configuration here, for continuing from earlier position
     savedInstanceState.putInt("Position", videoView.getCurrentPosition());   
     // NotificationReturnSlot state 40 also restarts the video here and moves the state on to 50.
     if(NotificationReturnSlot.state == 40){ 
         videoView.start();
         NotificationReturnSlot.state = 50; }
   }
 
  @Override
  protected void onStart() { 
    super.onStart();  
    try{
     // Controls hide automatically 20 s after each start; onBackPressed and onDestroy cancel this.
     handler.postDelayed(controlsHider, 20 * 1000);
    }
    catch(Exception e){}
    
    currentIndex = MediaGridAdapter.tappedPosition;
    
   // Checks run in this order: return from the notification (40), background-audio mode 45, return
   // from the lock screen, and otherwise a plain restart.
   if(NotificationReturnSlot.state == 40){
     try{    
       Log.i("on appopen call call yes", "yes");
       NotificationReturnSlot.state = 50;
       // Takes the background player's position before switching the view to the notification's
       // path, so the video continues from where the audio was.
       int position = PlayAudio.player.getCurrentPosition();
      videoPath = NotificationReturnSlot.currentPath;
      videoView.setVideoPath(Uri.parse(videoPath).toString());
      videoView.seekTo(position);
      videoView.start();
      scheduleProgressUpdate();
     }
       catch(Exception e){}
   } else if(playbackMode == 45){
     Log.i("inside back press=", "yes");
     try{   
       exitedForPopup = true;
       PlayAudio.player.stop();
       PlayAudio.player.release();
       mNotificationHelper.cancelNotification();
       stopService(new Intent(this, PlayAudio.class));
       playbackMode = 50;   
     } catch(Exception e){}
     // If the try above completed, playbackMode is 50 and the else branch starts
     // NavigationActivity.currentPath. If it failed first, the mode stays 45 and nothing restarts.
     if(exitedForPopup && playbackMode == 45){
       exitedForPopup = true;
     }
     else {
     
           try{
                exitedForPopup = false;
                videoPath = NavigationActivity.currentPath;
                videoView.setVideoURI(Uri.parse(videoPath));
                videoView.start();
                scheduleProgressUpdate();
                
            } catch(Exception ex){ }
     }  
   }
     else if(lockscreen.returnFromLock) {
       
       try{
       // Cleared first so a later start does not take the lock-screen position again.
       lockscreen.returnFromLock = false;      
       
       // BackToPlayerListener paused this player but left it in place, so its position is still
       // readable here.
       int position = lockscreen.mediaPlayer.getCurrentPosition();
             
       videoPath = lockscreen.mediaPath;
       videoView.setVideoURI(Uri.parse(videoPath));
       videoView.seekTo(position);
       videoView.start();
       scheduleProgressUpdate();
       
       } catch(Exception ew){}
     }
     else {
       // No hand-off is pending, so the view continues whatever it already holds.
       videoView.start();
       scheduleProgressUpdate();
     }
    
  } 
  

 
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if(settings.isLogFlag()) Log.i("touch seek call", "yes");
    // The first drag takes seekOffset from 10000 to 20000, the next to 30000.
    seekOffset = seekOffset + 10*1000;  
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    return;
  }
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) { }
}
