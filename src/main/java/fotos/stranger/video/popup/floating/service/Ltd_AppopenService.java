/*
 * Plays a video inside a floating overlay window that this service attaches to the WindowManager,
 * with a seek bar, time labels and control buttons. onCreate sets the layout params and the window
 * manager before initPlayerView inflates and attaches the view. It then goes foreground and
 * registers a call-state listener. Each onStartCommand either restores the static videoUri and
 * savedPosition when playState is 10000, or loads Appopen.videoUrl and starts it. progressRunnable
 * and hideControlsRunnable run on two Handlers, and onDestroy cancels both. The static fields are
 * shared by every instance and by any class that reads them.
 */
package fotos.stranger.video.popup.floating.service;

import android.app.ActivityManager;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.appopen.Appopen;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.player.OverlayHelper;
import fotos.stranger.video.popup.ltd.player.TimeUtils;
import fotos.stranger.video.popup.ltd.player.VodView;

public class Ltd_AppopenService extends Service  implements SeekBar.OnSeekBarChangeListener {
	public static int popupState;
	public static int savedPosition;

	/**
	 * Builds the tap action for buildNotification, aimed at StartService with request code 5.
	 * FLAG_UPDATE_CURRENT makes a later call reuse a matching PendingIntent and replace its extras
	 * instead of creating a second one.
	 */
	private PendingIntent buildPendingIntent() {
		Intent intent = new Intent(this, StartService.class);
		return PendingIntent.getActivity(this, 5, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Walks every running service that ActivityManager reports and compares each class name with
	 * serviceName by exact equality. That means the caller must pass the fully qualified class
	 * name. If no entry matches, it returns false.
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceName.equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	MainActivity mainActivity;

	OverlayHelper playerHelper;
	protected boolean isStarted = false;

	protected boolean isForeground = false;
	/**
	 * Static, so it survives across service instances. A value of 10000 makes the next
	 * onStartCommand restore videoUri at savedPosition, and that call then sets it to 3.
	 */
	public static int playState;
	Runnable hideControlsRunnable;
	Button forwordButton;
	Button backwordButton;
	RelativeLayout videoFrame;
    /**
     * Overwritten from MediaGridAdapter.tappedPosition on every onStartCommand.
     */
    private int storedPosition = 0;
	private Notification notification;
	Button appButton;
	int repeatCount = 1;
    int playSpeed = 1;
	/**
	 * Runs hideControlsRunnable 20 seconds after each start. onDestroy removes it so it cannot
	 * fire on a detached view.
	 */
	Handler delayHandler = new Handler();
	private String lastMode = null;
	private boolean hideEnabled = false;

	boolean resumeOnStart = false;
	CallStateListener3 phoneListener;
    /**
     * The id buildNotification posts under. Posting again with the same id replaces the earlier
     * notification rather than adding one.
     */
    protected int notificationId = 80;


	public static String videoUri;
	TextView maxPosView;
	TextView curPosView;
	int videoHeight;
	public boolean keepAlive;
	public boolean isMuted = false;
	int durationOffset;
	Button fullscreenButton;
	Button shuffleButton;
	LinearLayout bottomLayout;
	RelativeLayout upLayout;
	Button popupButton;
	Button playButton;
	Button minimizeButton;
	Button crossButton;
	SeekBar seekBar;
	Handler progressHandler = new Handler();
	TimeUtils timeFormatter;
	boolean isZoomed = false;
	int screenWidth;
	int screenHeight;
	WindowManager.LayoutParams layoutParams;
	WindowManager windowManager;
	View popupView;
	String currentUri;
	GestureDetector gestureDetector;

	VodView videoView;
	/**
	 * Scales by display density and adds 0.5 before truncating, which rounds to the nearest pixel.
	 * For example, 10 dp at density 1.5 gives 15.0 + 0.5, which becomes 15; at density 2.75 it
	 * gives 27.5 + 0.5, which becomes 28.
	 */
	public int dpToPx(int dp) {
		float px = dp * getResources().getDisplayMetrics().density;
		return (int) (px + 0.5f);
	}


	private Runnable progressRunnable = new ProgressUpdater(this);
	int videoWidth;
	int resumeFlag;

	ScaleGestureDetector scaleDetector;

	/**
	 * Needs timeFormatter, windowManager and layoutParams to be set already, which onCreate does
	 * first. If addView throws BadTokenException, the service stops itself and the view is never
	 * shown.
	 */
	public void initPlayerView(){
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.ltd_defaultpopup, null);
		scaleDetector = new ScaleGestureDetector(this,new PinchZoomListener3(this));
		videoView = (VodView) popupView.findViewById(R.id.videoView);
		seekBar = (SeekBar) popupView.findViewById(R.id.mplayer_seekbar);
		curPosView = (TextView) popupView.findViewById(R.id.mplayer_curpos);
		maxPosView = (TextView) popupView.findViewById(R.id.mplayer_maxpos);
		shuffleButton = (Button) popupView.findViewById(R.id.suffle_btn);
		popupButton = (Button) popupView.findViewById(R.id.popup_btn);
		playButton = (Button) popupView.findViewById(R.id.play_btn);
		bottomLayout = (LinearLayout) popupView.findViewById(R.id.bottom_layout);
		upLayout = (RelativeLayout) popupView.findViewById(R.id.up_layout);
		forwordButton = (Button) popupView.findViewById(R.id.forword_btn);
		backwordButton = (Button) popupView.findViewById(R.id.backword_btn);
		videoFrame = (RelativeLayout) popupView.findViewById(R.id.video_frame);

		// With a maximum of 100, the progress acts as a percentage. onStopTrackingTouch turns it
		// back into a media position.
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(0);
		seekBar.setMax(100);
		fullscreenButton = (Button) popupView
				.findViewById(R.id.fullscreen_btn);
		appButton = (Button) popupView.findViewById(R.id.app);
		// Read before any URI is set, so the labels show whatever VodView reports for an empty
		// player until progress updates run.
		long duration = videoView.getDuration();
		curPosView.setText(timeFormatter.formatDuration((long) videoView
				.getCurrentPosition()));
		maxPosView.setText(timeFormatter.formatDuration(duration));
		hideControlsRunnable = new AutoHideAppopenRunnable(this);

		fullscreenButton.setOnClickListener(new FullscreenClickListener(
				this));


		videoView.setOnErrorListener(new ErrorListener(this));
		videoView.setOnCompletionListener(new CompletionListener2(
						this));


		appButton.setOnClickListener(new ExitClickListener2(
				this));

		popupButton.setOnClickListener(new ReplayClickListener(
				this));
		playButton.setOnClickListener(new PlayPauseClickListener2(
				this));
		minimizeButton = (Button) popupView
				.findViewById(R.id.minimize);

		crossButton = (Button) popupView.findViewById(R.id.cross);

		minimizeButton.setOnClickListener(new ReopenClickListener(
				this));
		crossButton.setOnClickListener(new AppOpenCloseListener(
				this));

		popupView.setOnTouchListener(new TouchDragListener(
				this));

		// addView comes last so that every listener is already attached when the window appears.
		try {
			windowManager.addView(popupView,
					layoutParams);
		} catch (WindowManager.BadTokenException e) {
			stopSelf();
			return;
		}

	}



	/**
	 * progressRunnable runs 100 ms later. Seek bar dragging cancels it and schedules it again on
	 * release.
	 */
	public void scheduleProgressUpdate() {
		progressHandler.postDelayed(progressRunnable, 100);
	}

	/**
	 * Hides both bars and the play button only when both bars are shown. If just one is visible,
	 * the else branch shows all three again.
	 */
	public void toggleControls() {
		if ((upLayout.isShown()) && bottomLayout.isShown()) {
			bottomLayout.setVisibility(View.GONE);
			upLayout.setVisibility(View.GONE);
			playButton.setVisibility(View.GONE);

		} else {
			upLayout.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			playButton.invalidate();
			upLayout.invalidate();
			bottomLayout.invalidate();
		}
	}
    /**
     * Creates an auto-cancelling notification whose tap fires buildPendingIntent. It posts the
     * notification under notificationId, keeps it in the notification field and returns it.
     */
    protected Notification buildNotification(int notificationIcon) {
        notification = new NotificationCompat.Builder(this).setContentIntent(buildPendingIntent())
                .setSmallIcon(R.drawable.icon128)
                .setTicker("click open popup").setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentTitle("open popup video")
                .setContentText("open popup video").getNotification();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(
                notificationId, notification);
        return notification;
    }


	@Override
	public void onLowMemory() {

		super.onLowMemory();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients can only start this service and cannot bind to it.
		return null;
	}

	@Override
	public void onDestroy() {
		// The close buttons may have removed the window already.
		try {
			windowManager.removeView(popupView);
		} catch (Exception e) {
		}
		// Cancels the pending updates so neither runnable touches the removed view after
		// destruction.
		progressHandler.removeCallbacks(progressRunnable);
		delayHandler.removeCallbacks(hideControlsRunnable);
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		// LISTEN_NONE unregisters the listener that onCreate registered.
		if (telephonyManager != null)
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}




	@Override
	public void onCreate() {
		super.onCreate();
		timeFormatter = new TimeUtils();

		WindowManager windowManager = (WindowManager)

				this.getSystemService(this.WINDOW_SERVICE);
		// Screen size is read once here and is not refreshed later.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		playerHelper = new OverlayHelper(this);
		// A WRAP_CONTENT overlay of TYPE_PHONE drawn over other apps. FLAG_NOT_FOCUSABLE lets key
		// input pass to the window underneath, and TRANSLUCENT allows transparent pixels.
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.CENTER;

		// The local windowManager above shadows this field. The field must be set here, before
		// initPlayerView, because addView goes through it.
		this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		initPlayerView();

		gestureDetector = new GestureDetector(this,
				new GestureListener3(this));
		// On API 14 and later the service runs in the foreground with notification id 300, and the
		// ongoing flag keeps the entry from being swiped away.
		if (Build.VERSION.SDK_INT >= 14) {
			Notification notification = new NotificationCompat.Builder(
					this.getApplicationContext())

					.setSmallIcon(R.drawable.icon96)
					.setContentTitle("Popup Video Player").getNotification();
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			startForeground(100 + 200, notification);
		}



    	// Registered last, after the view exists, so call-state callbacks that reach this service
    	// find it set up.
    	phoneListener = new CallStateListener3(this);

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null)
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try{

			// Each start posts another hide run. Runs posted earlier are not removed here.
			delayHandler.postDelayed(hideControlsRunnable, 20 * 1000);
		}catch(Exception e){}
		// Attached on every start, before the new source is set further down.
		videoView.setOnPreparedListener(new PreparedListener(this));
		try{
			storedPosition = MediaGridAdapter.tappedPosition;
		}catch(Exception e){}
		// Starts whatever is already loaded and switches the button to the pause drawable before
		// any new source is applied.
		if(resumeOnStart){
			videoView.start();
			playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
		}


		// Either restore the saved video and position or load the one to open
		try{
			// Exceptions here are swallowed, so a bad URI or a null Appopen.videoUrl leaves the
			// player unchanged without any error.
			if (playState == 10000) {
				videoView.setVideoURI(Uri.parse(videoUri));
				videoView.seekTo(savedPosition);
				videoView.start();
				scheduleProgressUpdate();
			} else {
				currentUri = Appopen.videoUrl;
				videoUri = currentUri;
				videoView.setVideoURI(Uri.parse(currentUri));
			}
		}catch(Exception e){}




		try{
			// The restore branch already started playback above, so this branch only resets
			// playState to 3. The other branch starts the newly loaded video and restarts progress
			// from 0.
			if (playState == 10000) {

				playState = 3;

			}
			else {videoView.start();

			seekBar.setProgress(0);
			seekBar.setMax(100);
			scheduleProgressUpdate();
			}
		}catch(Exception e){}
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// until it is started again.
		return START_NOT_STICKY;
	}

	/**
	 * Left empty, because a seek is applied only when the drag ends in onStopTrackingTouch.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		// Cancels the pending update so it cannot move the thumb while dragging.
		progressHandler.removeCallbacks(progressRunnable);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		// Removing before posting again leaves at most one update pending from this path.
		progressHandler.removeCallbacks(progressRunnable);
		// Passes the 0 to 100 progress and the current duration to progressToPosition, and seeks
		// to the result.
		videoView.seekTo(timeFormatter.progressToPosition(seekBar.getProgress(),
				videoView.getDuration()));
		scheduleProgressUpdate();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

}
