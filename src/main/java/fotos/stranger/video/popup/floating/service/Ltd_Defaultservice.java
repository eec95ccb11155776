/*
 * Plays a video in a floating overlay window with seek, play/pause, next, previous, shuffle and
 * close controls, each wired to a listener class that receives this service. onCreate prepares the
 * layout params and window manager, attaches the view through initPlayerView, goes foreground and
 * registers a call listener. onStartCommand picks the source from the "mode" extra:
 * NavigationActivity.currentPath for "popup", otherwise MainActivity.videoPath, resumed from the
 * main player's current position. When the static playState is 2000, it instead restores videoUri
 * at savedPosition. Progress and hide runnables run on two Handlers that onDestroy cancels.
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
import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.player.OverlayHelper;
import fotos.stranger.video.popup.ltd.player.TimeUtils;
import fotos.stranger.video.popup.ltd.player.VodView;

public class Ltd_Defaultservice extends Service implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Static, shared by all instances. savedPosition is the restore point used when playState is
	 * 2000.
	 */
	public static int popupState;
	public static int savedPosition;
	private Notification notification;




	/**
	 * Compares every running service's class name with serviceName by exact equality, so the
	 * caller must pass the fully qualified name. If none match, it returns false.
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

	Runnable hideControlsRunnable;
	Button forwordButton;
	Button backwordButton;
	OverlayHelper playerHelper;
	protected boolean isStarted = false;

	protected boolean isForeground = false;
	/**
	 * Static. A value of 2000 makes the next onStartCommand restore videoUri at savedPosition, and
	 * that call then resets it to 3.
	 */
	public static int playState;
    int playSpeed = 1;

    RelativeLayout videoFrame;
	Button minimizeButton;
	Button crossButton;
	Button playButton;
	int repeatCount = 1;
	/**
	 * Replaced on every onStartCommand by the intent's "mode" extra, which can be null.
	 */
	String mode = "";
	Button appButton;
	/**
	 * The id buildNotification posts under, so repeated posts replace the same entry.
	 */
	protected int notificationId = 5;

	MainActivity mainActivity;


	public static String videoUri;
	TextView maxPosView;
	TextView curPosView;
	int videoHeight;
	int videoWidth;
	Button fullscreenButton;
	Button shuffleButton;

	LinearLayout bottomLayout;
	RelativeLayout upLayout;
	Button popupButton;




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
	 * Created in the field initializer with a reference to this service.
	 */
	private Runnable progressRunnable = new ProgressUpdater5(this);
	PhoneCallListener phoneListener;

	ScaleGestureDetector scaleDetector;
	/**
	 * Tap action for buildNotification, request code 5. FLAG_UPDATE_CURRENT reuses a matching
	 * PendingIntent and replaces its extras.
	 */
	private PendingIntent buildPendingIntent() {
		Intent intent = new Intent(this, StartService.class);
		return PendingIntent.getActivity(this, 5, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Inflates ltd_pop_player, wires every control to its listener and attaches the view last.
	 * timeFormatter, windowManager and layoutParams must already be set. If addView throws
	 * BadTokenException, the service stops itself.
	 */
	public void initPlayerView(){

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.ltd_pop_player, null);
		scaleDetector = new ScaleGestureDetector(this,new ScaleGestureListener(this));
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
		fullscreenButton = (Button) popupView
				.findViewById(R.id.fullscreenplayer);

		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(0);
		// A maximum of 100 makes the progress a percentage of the duration.
		seekBar.setMax(100);

		appButton = (Button) popupView.findViewById(R.id.app);
		// Read before any source is set, so the labels show whatever the empty player reports
		// until updates run.
		long duration = videoView.getDuration();
		curPosView.setText(timeFormatter.formatDuration((long) videoView
				.getCurrentPosition()));
		maxPosView.setText(timeFormatter.formatDuration(duration));
		fullscreenButton.setOnClickListener(new DefaultZoomClickListener(
				this));
		hideControlsRunnable = new DefaultVisibilityChecker(this);

		// The field initializer for storedPosition has already run, so this value survives;
		// onStartCommand overwrites it again later.
		storedPosition = MediaGridAdapter.tappedPosition;
		videoView.setOnErrorListener(new PlaybackErrorListener(
				this));
		forwordButton.setOnClickListener(new NextClickListener(
				this));

		backwordButton.setOnClickListener(new PreviousClickListener(
				this));
		shuffleButton.setOnClickListener(new ShuffleClickListener(
				this));

		videoView.setOnCompletionListener(new PlaybackCompletionListener(
				this));

		appButton.setOnClickListener(new CloseClickListener(this));

		popupButton.setOnClickListener(new DefaultReplayClickListener(
				this));
		playButton.setOnClickListener(new DefaultPlayPauseClickListener(
				this));
		minimizeButton = (Button) popupView
				.findViewById(R.id.minimize);

		crossButton = (Button) popupView.findViewById(R.id.cross);

		minimizeButton.setOnClickListener(new DefaultReopenClickListener(
				this));
		crossButton.setOnClickListener(new DefaultCloseClickListener(
				this));

		popupView.setOnTouchListener(new DragTouchListener3(
				this));

		try {
			windowManager.addView(popupView,
					layoutParams);
		} catch (WindowManager.BadTokenException e) {
			stopSelf();
			return;

		}

	}

	/**
	 * Rounds density-scaled dp to the nearest pixel by adding 0.5 before truncating. For example,
	 * 12 dp at density 2.0 gives 24.0 + 0.5, which becomes 24.
	 */
	public int dpToPx(int dp) {
		float px = dp * getResources().getDisplayMetrics().density;
		return (int) (px + 0.5f);
	}

	/**
	 * The update runs 100 ms later and is cancelled while the seek bar is dragged.
	 */
	public void scheduleProgressUpdate() {
		progressHandler.postDelayed(progressRunnable, 100);
	}

	/**
	 * Hides both bars only when both are shown, otherwise shows both. Unlike the play button in
	 * the sibling service, this method leaves the play button's visibility alone.
	 */
	public void toggleControls() {
		if ((upLayout.isShown()) && bottomLayout.isShown()) {
			bottomLayout.setVisibility(View.GONE);
			upLayout.setVisibility(View.GONE);

		} else {
			upLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			upLayout.invalidate();
			bottomLayout.invalidate();
		}
	}


	@Override
	public void onLowMemory() {

		super.onLowMemory();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, never bound.
		return null;
	}

	@Override
	public void onDestroy() {
		// The close buttons may have removed the window already.
		try {
			windowManager.removeView(popupView);
		} catch (Exception e) {
		}
		// Stops both runnables from reaching the removed view after the service is gone.
		progressHandler.removeCallbacks(progressRunnable);
		delayHandler.removeCallbacks(hideControlsRunnable);
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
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
		// The screen size is captured once at creation.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		// WRAP_CONTENT overlay of TYPE_PHONE drawn above other apps. It is not focusable, so key
		// input passes to the window below, and it is centred.
		layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.CENTER;

		// Must be assigned before initPlayerView, which calls addView on this field instead of the
		// local one above.
		this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		initPlayerView();
		// Created only after the view has been attached.
		playerHelper = new OverlayHelper(this);
		gestureDetector = new GestureDetector(this,
				new DefaultGestureListener(this));
		if (Build.VERSION.SDK_INT >= 14) {
			Notification notification = new NotificationCompat.Builder(
					this.getApplicationContext())

					.setSmallIcon(R.drawable.icon96)
					.setContentTitle("Popup Video Player").getNotification();
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			// Foreground id 300 with the ongoing flag, on API 14 and later.
			startForeground(100 + 200, notification);}

				phoneListener = new PhoneCallListener(this);

				// LISTEN_CALL_STATE here is paired with LISTEN_NONE in onDestroy.
				TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
				if (telephonyManager != null)
				    telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	/**
	 * Cancels the pending update so it cannot move the thumb while the user drags.
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {
		progressHandler.removeCallbacks(progressRunnable);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		// Removing the runnable first leaves at most one update queued from this path after the
		// seek.
		progressHandler.removeCallbacks(progressRunnable);
		videoView.seekTo(timeFormatter.progressToPosition(seekBar.getProgress(),
				videoView.getDuration()));
		scheduleProgressUpdate();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {


		super.onTaskRemoved(rootIntent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// "popup" loads NavigationActivity.currentPath, and any other value loads
		// MainActivity.videoPath. Without the extra, mode is null and the equals calls throw
		// inside the try blocks, so nothing loads unless playState is 2000.
		mode = intent.getStringExtra("mode");
		try{
			// Each start queues another hide run 20 seconds out. Runs posted earlier stay queued.
			delayHandler.postDelayed(hideControlsRunnable,20*1000);
		}catch(Exception e){}

		storedPosition = MediaGridAdapter.tappedPosition;
		// Starts the currently loaded source and shows the pause drawable before the new source is
		// chosen below.
		if(resumeOnStart){
			videoView.start();
			playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
		}
		// Restore the saved video, or take it from the navigation screen or the main player
		try{
			if (playState == 2000) {
				videoView.setVideoURI(Uri.parse(videoUri));
				videoView.seekTo(savedPosition);
				videoView.start();
				scheduleProgressUpdate();
			}
			else if(mode.equals("popup")){
				currentUri = NavigationActivity.currentPath ;
				videoUri = currentUri;
				videoView.setVideoURI(Uri.parse(currentUri));
			}
			else{
				currentUri = MainActivity.videoPath ;
				videoUri = currentUri;
				videoView.setVideoURI(Uri.parse(currentUri));
			}
		}catch(Exception e){}
		try{
			// In the restore case playback already started above, so this only returns playState
			// to 3 so that later starts load a fresh source.
			if (playState == 2000)
				playState = 3;
			else if(mode.equals("popup")){
				videoView.start();
				seekBar.setProgress(0);
				seekBar.setMax(100);
				scheduleProgressUpdate();
			}
			else  {
				// Continues from the main player's position. If MainActivity.videoView is null,
				// the exception is swallowed and this video is not started.
				videoView.seekTo(MainActivity.videoView.getCurrentPosition());
				videoView.start();

				seekBar.setProgress(0);
				seekBar.setMax(100);
				scheduleProgressUpdate();

			}
		}catch(Exception e){}

		// Attached on every start, after the source has been set above.
		videoView.setOnPreparedListener(new DefaultSizingPreparedListener(
				this));
		// START_NOT_STICKY: the system does not recreate the service on its own after the process
		// is killed.
		return START_NOT_STICKY;


	}
	/**
	 * Builds an auto-cancelling notification that opens buildPendingIntent when tapped, posts it
	 * under notificationId, stores it in the notification field and returns it.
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
	/**
	 * These fields are declared after the methods that use them, but Java runs field initializers
	 * before any method. So delayHandler and these defaults already exist in onCreate and
	 * onStartCommand.
	 */
	boolean resumeOnStart = false;

	/**
	 * Written from MediaGridAdapter.tappedPosition by both initPlayerView and onStartCommand.
	 */
	int storedPosition = 0;

	String lastMode = "";

	public boolean keepAlive;


	boolean isShuffling = false;

	public boolean isMuted= false;

	/**
	 * Holds hideControlsRunnable, which onStartCommand posts and onDestroy removes.
	 */
	Handler delayHandler = new Handler();

}
