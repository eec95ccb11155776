/*
 * Runs a floating video player in an overlay window on top of other apps. onCreate builds the
 * window parameters, inflates and adds the popup through initPopupView, creates the gesture
 * detector, moves to the foreground on API 14 and later, and registers a call-state listener.
 * onStartCommand picks the video from serviceState or the "mode" extra, starts it and posts
 * progressRunnable on progressHandler to refresh the bar. Seek-bar drags remove that runnable and
 * re-post it after seeking. Static fields share state with StartService, so a tap on the
 * notification can bring the last video back at a saved position. onDestroy removes the window and
 * pending runnables and stops listening to calls.
 */
package fotos.stranger.video.popup.floating.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.player.OverlayHelper;
import fotos.stranger.video.popup.ltd.player.TimeUtils;
import fotos.stranger.video.popup.ltd.player.VodView;

public class Ltd_Service3 extends Service implements SeekBar.OnSeekBarChangeListener {
    public static int startCode;
    /**
     * Set to the loaded URI in the non-600 branches of onStartCommand, so other classes can read
     * it statically.
     */
    public static String sharedVideoUri = "";
    /**
     * Passed to seekTo when serviceState is 600, before playback resumes.
     */
    public static int resumePosition = 0;
    /**
     * StartService turns 500 into 600 before restarting this service. onStartCommand resumes on
     * 600 and then sets it to 3, so later start commands load normally.
     */
    public static int serviceState;
    /**
     * Holds the last loaded URI, which is reloaded when serviceState is 600.
     */
    public static String currentVideoUri;

    protected boolean isTouching = false;
    protected boolean isRunning = false;
    /**
     * The id under which createNotification posts its notification, so later calls replace it
     * instead of adding another.
     */
    protected int notificationId = 7;

    // Set while a call has paused the video, so the call's end starts it again.
    public boolean pausedByCall;
    public boolean isMuted;

    // Internal state
    fotos.stranger.video.popup.ltd.player.OverlayHelper playerHelper;
    MainActivity mainActivity;
    VodView videoView;
    WindowManager windowManager;
    View rootView;
    LayoutParams layoutParams;

    // UI state
    TimeUtils timeFormatter;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;

    // Layout widgets
    SeekBar seekBar;
    RelativeLayout upLayout;
    LinearLayout bottomLayout;
    Button popupButton;
    Button playButton;
    Button crossButton;
    Button minimizeButton;
    Button shuffleButton;
    Button forwardButton;
    Button backwardButton;
    Button appButton;
    RelativeLayout videoFrame;
    Button fullscreenButton;
    TextView currentPosText;
    TextView maxPosText;

    // Layout metrics
    int screenWidth;
    int screenHeight;
    int videoWidth;
    int videoHeight;

    // Update handlers and runnables
    Handler hideHandler;
    Runnable hideRunnable;
    /**
     * Created in the constructor. scheduleProgressUpdate posts it, and both seek callbacks and
     * onDestroy remove it.
     */
    private Runnable progressRunnable;
    ServicePhoneListener phoneStateListener;

    // Playback
    int currentIndex = 0;
    String videoUri;
    String currentUrl = "";
    /**
     * Read from the "mode" extra. "popup" loads NavigationActivity.currentPath, and any other
     * value loads MainActivity.videoPath.
     */
    String mode = "";
    int playState = 1;
    boolean isShuffling = false;
    int pendingState = 1;
    boolean isZoomed = false;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service. The
     * progressHandler field initializer runs before this body.
     */
    public Ltd_Service3() {
        hideHandler = new Handler();
        progressRunnable = new ProgressUpdater4(this);
    }

    /**
     * Request code 6 with FLAG_UPDATE_CURRENT makes a repeat call update the extras of the
     * matching PendingIntent instead of making a new one. Opening StartService is what lets the
     * notification restart playback.
     */
    private PendingIntent createPopupIntent() {
        return PendingIntent.getActivity(this, 6,
                new Intent(this, StartService.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Notification notification;

    /**
     * Posts the notification under notificationId and keeps it in the field. setAutoCancel removes
     * it once tapped.
     */
    protected Notification createNotification(int mode) {
        notification = new NotificationCompat.Builder(this)
                .setContentIntent(createPopupIntent())
                .setSmallIcon(R.drawable.icon128)
                .setTicker("click open popup")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentTitle("open popup video")
                .setContentText("open popup video")
                .getNotification();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
        return notification;
    }

    /**
     * Inflates the popup, binds its widgets and listeners and adds it to the window. Needs
     * timeFormatter, windowManager and layoutParams set first, as onCreate does. If addView fails,
     * no popup appears and the service stops.
     */
    public void initPopupView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the window size comes from layoutParams, not from the
        // root's layout attributes.
        rootView = inflater.inflate(R.layout.ltd_pop_player, null);

        scaleDetector = new ScaleGestureDetector(this,
                new TouchScaleListener(this));

        videoView = (VodView) rootView.findViewById(R.id.videoView);
        seekBar = (SeekBar) rootView.findViewById(R.id.mplayer_seekbar);
        currentPosText = (TextView) rootView.findViewById(R.id.mplayer_curpos);
        maxPosText = (TextView) rootView.findViewById(R.id.mplayer_maxpos);
        shuffleButton = (Button) rootView.findViewById(R.id.suffle_btn);

        popupButton = (Button) rootView.findViewById(R.id.popup_btn);

        playButton = (Button) rootView.findViewById(R.id.play_btn);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
        upLayout = (RelativeLayout) rootView.findViewById(R.id.up_layout);
        forwardButton = (Button) rootView.findViewById(R.id.forword_btn);
        backwardButton = (Button) rootView.findViewById(R.id.backword_btn);
        videoFrame = (RelativeLayout) rootView.findViewById(R.id.video_frame);
        fullscreenButton = (Button) rootView.findViewById(R.id.fullscreenplayer);

        // The bar runs from 0 to 100. onStopTrackingTouch converts its value back to a position
        // with progressToPosition.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(0);
        seekBar.setMax(100);
        appButton = (Button) rootView.findViewById(R.id.app);

        long duration = videoView.getDuration();
        long pos = videoView.getCurrentPosition();
        currentPosText.setText(timeFormatter.formatDuration(pos));
        maxPosText.setText(timeFormatter.formatDuration(duration));

        // Created here, then posted with a 20000 ms delay in onStartCommand.
        hideRunnable = new ControlsHideRunnable(this);
        currentIndex = fotos.stranger.video.popup.chooser.MediaGridAdapter.tappedPosition;

        fullscreenButton.setOnClickListener(new ServiceZoomToggleListener(this));
        forwardButton.setOnClickListener(new ShuffleNextClickListener(this));
        backwardButton.setOnClickListener(new BackwardClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleButtonListener(this));
        videoView.setOnErrorListener(new PlayerErrorListener(this));
        videoView.setOnCompletionListener(new PlayerCompletionListener(this));
        appButton.setOnClickListener(new AppButtonClickListener(this));
        popupButton.setOnClickListener(new ResumeClickListener(this));

        playButton.setOnClickListener(new PlayPauseClickListener(this));

        minimizeButton = (Button) rootView.findViewById(R.id.minimize);
        crossButton = (Button) rootView.findViewById(R.id.cross);

        minimizeButton.setOnClickListener(new StopNotifyClickListener(this));
        crossButton.setOnClickListener(new ExitClickListener(this));

        NavigationActivity.firstLaunch = false;
        NavigationActivity.secondLaunch = false;
        NavigationActivity.thirdLaunch = false;

        rootView.setOnTouchListener(new DragTouchListener2(this));

        try {
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            stopSelf();
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, 225 dp at density 1.5
     * is 337.5, plus 0.5 is 338.0, which gives 338 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Posts the runnable once, after 100 ms. The seek callbacks remove it first, so a drag does
     * not leave an extra copy queued.
     */
    public void scheduleProgressUpdate() {
        progressHandler.postDelayed(progressRunnable, 100);
    }

    // Shows the top and bottom control bars, or hides them if both are shown
    public void toggleControls() {
        // isShown is false if the view or any ancestor is hidden. The bars hide only when both
        // show. If just one is visible, both are made visible.
        if (upLayout.isShown() && bottomLayout.isShown()) {
            upLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            upLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            upLayout.invalidate();
            bottomLayout.invalidate();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timeFormatter = new TimeUtils();
        WindowManager windowService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Default-display size in pixels, read once at creation.
        screenWidth = windowService.getDefaultDisplay().getWidth();
        screenHeight = windowService.getDefaultDisplay().getHeight();
        playerHelper = new OverlayHelper(this);
        // TYPE_PHONE puts the popup above other apps. FLAG_NOT_FOCUSABLE sends key input to the
        // window behind it.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_PHONE,
                LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-left gravity, layoutParams.x and y are pixel offsets from the screen's top-left
        // corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        initPopupView();
        gestureDetector = new GestureDetector(this, new ServiceGestureListener(this));

        Notification notification;
        // Below API 14 the service never calls startForeground, so it runs in the background.
        if (Build.VERSION.SDK_INT >= 14) {
            notification = new NotificationCompat.Builder(
                    getApplicationContext())
                    .setSmallIcon(R.drawable.icon96)
                    .setContentTitle("Popup Video Player")
                    .getNotification();
            notification.flags |= Notification.FLAG_ONGOING_EVENT;

            // Foreground id 600 is separate from notificationId 7, so the two notifications do not
            // replace each other.
            startForeground(600, notification);
        }
        // Registered so a call can pause playback. onDestroy unregisters it with LISTEN_NONE.
        phoneStateListener = new ServicePhoneListener(this);
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    @Override
    public void onDestroy() {
        // The close buttons may have removed the window already.
        try {
            windowManager.removeView(rootView);
        } catch (Exception e) {
        }
        // Removing pending runnables keeps them from touching views after the window is gone.
        progressHandler.removeCallbacks(progressRunnable);
        hideHandler.removeCallbacks(hideRunnable);
        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Left empty because the seek is applied only when the drag ends, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // getStringExtra returns null when the extra is absent. Every mode.equals call sits inside
        // a try, so a null mode loads and starts nothing unless serviceState is 600.
        mode = intent.getStringExtra("mode");
        try {
            hideHandler.postDelayed(hideRunnable, 20000);
        } catch (Exception e) {
        }

        // Replaced on every start command, so each new video uses a fresh VideoPreparedListener2.
        videoView.setOnPreparedListener(new VideoPreparedListener2(this));

        // State 600 means the service was restarted from the notification:
        // reload the last video at the saved position
        try {
            if (serviceState == 600) {
                videoView.setVideoURI(Uri.parse(currentVideoUri));
                videoView.seekTo(resumePosition);
                videoView.start();
                scheduleProgressUpdate();
            } else if (mode.equals("popup")) {

                // Popup mode records the path in videoUri, currentVideoUri and sharedVideoUri
                // before loading it.
                String videoUrl = NavigationActivity.currentPath;
                videoUri = videoUrl;
                currentVideoUri = videoUri;
                sharedVideoUri = videoUri;
                videoView.setVideoURI(Uri.parse(videoUri));
            } else {

                String videoUrl2 = MainActivity.videoPath;
                videoUri = videoUrl2;
                currentVideoUri = videoUri;
                sharedVideoUri = videoUri;
                videoView.setVideoURI(Uri.parse(videoUri));

            }
        } catch (Exception e) {
        }

        // Loading and starting sit in separate try blocks, so a failure while starting does not
        // undo the URI that was set.
        try {

            // For example: a notification tap turns 500 into 600, the first block resumes at
            // resumePosition, and here the state becomes 3.
            if (serviceState == 600) {
                serviceState = 3;
            } else if (mode.equals("popup")) {
                videoView.start();
                seekBar.setProgress(0);
                seekBar.setMax(100);
                scheduleProgressUpdate();
            } else {

                // Continues from the position of MainActivity's static videoView, so playback
                // carries on from that player.
                videoView.seekTo(MainActivity.videoView.getCurrentPosition());
                videoView.start();
                seekBar.setProgress(0);
                seekBar.setMax(100);
                scheduleProgressUpdate();

            }
        } catch (Exception e) {
        }

        // START_NOT_STICKY keeps the system from recreating the service after it is killed, until
        // something starts it again.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops periodic updates during the drag, so they do not move the thumb under the user's
        // finger.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressRunnable);
        int progress = seekBar.getProgress();
        int duration = videoView.getDuration();
        // The 0–100 progress is turned into a position within duration by TimeUtils, and playback
        // seeks there.
        int seek = timeFormatter.progressToPosition(progress, duration);
        videoView.seekTo(seek);
        scheduleProgressUpdate();
    }

    /**
     * A field initializer, so it exists before the constructor body and before any
     * scheduleProgressUpdate call.
     */
    Handler progressHandler = new Handler();
}
