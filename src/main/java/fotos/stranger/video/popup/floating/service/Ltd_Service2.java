/*
 * Runs a second floating video player in its own overlay window, parallel to Ltd_Service but with
 * its own listener classes, a centred window, notification ids 6 and 500, and 400 as its resume
 * code. onCreate sets the time formatter, window parameters and window manager, then initPopupView
 * inflates the layout, wires each control to a helper built with this service and adds the
 * overlay. onStartCommand either resumes the static videoUrl at resumePosition or loads the path
 * picked by the "mode" extra, then starts playback and progress updates. A call-state listener
 * lives from onCreate to onDestroy.
 */
package fotos.stranger.video.popup.floating.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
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

public class Ltd_Service2 extends Service implements SeekBar.OnSeekBarChangeListener {
	Button popupButton;
	Button shuffleButton;
	TextView durationText;
	TextView curPosText;
	Button playButton;
	Button forwardButton;
	/**
	 * Instance fields here, unlike the static videoWidth and videoHeight in Ltd_Service.
	 */
	int videoWidth;

	int defaultMode = 0;
	Button backwardButton;
	View popupView;

	int videoHeight;
	public boolean isZoomed;
	int playMode = 1;
	int repeatMode = 1;
	protected int notificationId = 6;

	Handler progressHandler = new Handler();
	OverlayHelper playerController;
	Handler delayHandler = new Handler();
	private AudioManager audioManager;
	/**
	 * Set by onStartCommand to the URL it loads when not resuming.
	 */
	public static String currentUrl = "";
	private static int sessionCounter = 0;
	// Set while a call has paused the video, so the call's end starts it again.
	protected boolean isPaused = false;
	/**
	 * 400 makes onStartCommand resume videoUrl at resumePosition, after which it becomes 3 so the
	 * next start loads afresh.
	 */
	public static int resultCode;
	public static int playbackState;
	protected boolean isDragging = false;

	WindowManager.LayoutParams layoutParams;
	public static String videoUrl;
	/**
	 * Read when resuming but never cleared by this class, so a later resume reuses it unless other
	 * code resets it.
	 */
	public static int resumePosition = 0;

	TimeUtils timeFormatter;

	VodView videoView;
	ScaleGestureDetector scaleDetector;
	SeekBar seekBar;
	RelativeLayout topLayout;
	LinearLayout bottomLayout;
	MainActivity activity;
	WindowManager windowManager;
	Button minimizeButton;
	Button closeButton;
	Button appButton;
	Button fullscreenButton;
	private Notification notification;
	GestureDetector gestureDetector;
	int screenWidth;
	int screenHeight;

	RelativeLayout videoFrame;

	Runnable hideControlsRunnable;

	String mode = "";

	boolean isShuffling = false;

	String title = "";

	boolean isMuted = false;

	public boolean isLocked;

	private PendingIntent createPopupIntent() {
		return PendingIntent.getActivity(this, 6,
				new Intent(this, StartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	protected Notification showNotification(int position) {
		Context localContext = this;
		notification = new NotificationCompat.Builder(localContext)
				.setContentIntent(createPopupIntent()).setSmallIcon(R.drawable.icon128)
				.setTicker("click open popup").setWhen(System.currentTimeMillis())
				.setAutoCancel(true).setContentTitle("open popup video")
				.setContentText("open popup video")
				.getNotification();

		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(notificationId, this.notification);
		return notification;
	}

	/**
	 * Field initializer, so it exists before onCreate runs.
	 */
	private Runnable progressRunnable = new ProgressUpdater3(this);
	CallStateListener2 callStateListener2;

	public void initPopupView() {
		this.popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.ltd_pop_player, null);
		// Scale gestures go to this service's own pinch listener.
		scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener2(this));

		this.videoView = ((VodView) this.popupView.findViewById(R.id.videoView));

		this.seekBar = (SeekBar) this.popupView.findViewById(R.id.mplayer_seekbar);
		this.curPosText = ((TextView) this.popupView.findViewById(R.id.mplayer_curpos));
		this.durationText = ((TextView) this.popupView.findViewById(R.id.mplayer_maxpos));
		this.shuffleButton = ((Button) this.popupView.findViewById(R.id.suffle_btn));
		this.popupButton = ((Button) this.popupView.findViewById(R.id.popup_btn));
		this.playButton = ((Button) this.popupView.findViewById(R.id.play_btn));
		this.bottomLayout = ((LinearLayout) this.popupView.findViewById(R.id.bottom_layout));
		this.topLayout = ((RelativeLayout) this.popupView.findViewById(R.id.up_layout));
		this.forwardButton = ((Button) this.popupView.findViewById(R.id.forword_btn));
		this.backwardButton = ((Button) this.popupView.findViewById(R.id.backword_btn));

		this.videoFrame = ((RelativeLayout) this.popupView.findViewById(R.id.video_frame));
		this.fullscreenButton = ((Button) this.popupView.findViewById(R.id.fullscreenplayer));
		// Progress runs 0 to 100 and is mapped to a time only when the user releases the thumb.
		this.seekBar.setOnSeekBarChangeListener(this);
		this.seekBar.setProgress(0);
		this.seekBar.setMax(100);
		this.appButton = ((Button) this.popupView.findViewById(R.id.app));
		// Depends on timeFormatter, which onCreate sets before calling this method.
		long length = videoView.getDuration();
		curPosText.setText(timeFormatter.formatDuration(videoView.getCurrentPosition()));
		durationText.setText(timeFormatter.formatDuration(length));
		// Posted from onStartCommand, not here.
		hideControlsRunnable = new AutoHideService2Runnable(this);

		defaultMode = MediaGridAdapter.tappedPosition;
		fullscreenButton.setOnClickListener(new ZoomToggleClickListener(this));
		this.appButton.setOnClickListener(new HomeCloseClickListener(this));
		videoView.setOnErrorListener(new VideoErrorListener2(this));
		forwardButton.setOnClickListener(new NextClickListener3(this));
		backwardButton.setOnClickListener(new PreviousClickListener3(this));
		shuffleButton.setOnClickListener(new ShuffleClickListener2(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		popupButton.setOnClickListener(new ReloadClickListener2(this));

		playButton.setOnClickListener(new PlayPauseToggleListener(this));
		this.minimizeButton = ((Button) this.popupView.findViewById(R.id.minimize));
		this.closeButton = ((Button) this.popupView.findViewById(R.id.cross));
		this.minimizeButton.setOnClickListener(new MinimizeService2Listener(this));
		this.closeButton.setOnClickListener(new ExitService2Listener(this));
		// Exactly one player flag is left true. This service marks thirdLaunch.
		NavigationActivity.firstLaunch = false;
		NavigationActivity.secondLaunch = false;
		// Static flags that other code reads to learn which player service is running.
		NavigationActivity.thirdLaunch = true;
		// The drag listener receives touches on the whole popup.
		this.popupView.setOnTouchListener(new DragTouchService2Listener(this));
		try {
			// Without a visible popup the service stops.
			this.windowManager.addView(this.popupView, this.layoutParams);
		} catch (Exception localBadTokenException) {
			// This catches any Exception, not only BadTokenException.
			stopSelf();
		}
	}

	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Rounds to the nearest pixel, e.g. 7 dp at density 1.5 gives 10.5 + 0.5 = 11.0, which
		// becomes 11.
		int px = (int) (dp * displayMetrics.density + 0.5F);
		return px;
	}

	public void scheduleProgressUpdate() {
		// A single post, 100 ms ahead.
		progressHandler.postDelayed(progressRunnable, 100);
	}

	// Shows the top and bottom controls if either is hidden, hides both otherwise
	public void toggleControls() {
		// isShown also checks ancestors, so a hidden parent sends control to the show branch.
		if (topLayout.isShown() && bottomLayout.isShown()) {
			topLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
		} else {
			topLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			topLayout.invalidate();
			bottomLayout.invalidate();
		}
	}

	public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		// Pauses updates so they do not fight the dragged thumb.
		progressHandler.removeCallbacks(progressRunnable);
	}

	public void onStopTrackingTouch(SeekBar paramSeekBar) {
		progressHandler.removeCallbacks(progressRunnable);

		// Converts the 0 to 100 progress into a position within the current duration.
		int targetPosition = timeFormatter.progressToPosition(paramSeekBar.getProgress(),
				videoView.getDuration());

		videoView.seekTo(targetPosition);
		// Restarts updates after the seek is issued.
		scheduleProgressUpdate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.timeFormatter = new TimeUtils();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display size in pixels, taken once at creation.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		playerController = new OverlayHelper(this);
		// TYPE_PHONE needs the overlay permission.
		this.layoutParams =
				new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

		// With centre gravity, layoutParams.x and y offset the window from the screen centre
		// rather than a corner.
		this.layoutParams.gravity = Gravity.CENTER;
		this.windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));

		// Needs layoutParams and windowManager, both set just above.
		initPopupView();

		gestureDetector = new GestureDetector(this, new GestureListener2(this));
		if (Build.VERSION.SDK_INT >= 14) {
			Notification localNotification = new NotificationCompat.Builder(getApplicationContext())
					.setSmallIcon(R.drawable.icon96)
					.setContentTitle("Popup Video Player").getNotification();
			localNotification.flags |= Notification.FLAG_ONGOING_EVENT;
			// Id 500 differs from Ltd_Service's 400, so both services can hold foreground
			// notifications at once.
			startForeground(500, localNotification);

		}


		callStateListener2 = new CallStateListener2(this);

		// Get the telephony manager
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Start listening for PhoneState changes
		if (telephonyManager != null) {
			// Registered for call-state changes; onDestroy unregisters it with LISTEN_NONE.
			telephonyManager.listen(callStateListener2,
					PhoneStateListener.LISTEN_CALL_STATE);
		}

	}

	@Override
	public void onDestroy() {
		// The close buttons may have removed the window already.
		try {
			windowManager.removeView(popupView);
		} catch (Exception e) {
		}
		// Cancels pending callbacks so none touch views after teardown.
		progressHandler.removeCallbacks(progressRunnable);
		delayHandler.removeCallbacks(hideControlsRunnable);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			telephonyManager.listen(callStateListener2, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
		// A missing extra leaves mode null; the equals calls below then throw and the catch blocks
		// swallow it, so no video is loaded.
		mode = paramIntent.getStringExtra("mode");
		try {
			// The controls hide 20 seconds after each start command.
			delayHandler.postDelayed(hideControlsRunnable, 20000);
		} catch (Exception e) {
		}
		// Set before the URI, so preparation is reported to this listener.
		videoView.setOnPreparedListener(new VideoPreparedService2Listener(this));
		try {
			if (resultCode == 400) {
				videoView.setVideoURI(Uri.parse(videoUrl));
				videoView.seekTo(resumePosition);
				// Playback starts here on resume, which is why the second block only clears
				// resultCode.
				videoView.start();

				scheduleProgressUpdate();
			} else {
				if (mode.equals("popup")) {
					videoUrl = NavigationActivity.currentPath;
					String str = videoUrl;
					Ltd_Service2.currentUrl = str;
					videoView.setVideoURI(Uri.parse(str));
				} else {
					videoUrl = MainActivity.videoPath;
					String str = videoUrl;
					Ltd_Service2.currentUrl = str;
					videoView.setVideoURI(Uri.parse(str));

				}
			}

		} catch (Exception e) {
		}

		try {
			// A separate try, so this still runs if loading above threw.
			if (resultCode == 400) {
				resultCode = 3;
			} else {
				if (mode.equals("popup")) {
					videoView.start();
					seekBar.setProgress(0);
					seekBar.setMax(100);
					scheduleProgressUpdate();
				} else {
					// Continues from the main activity's current position; a null static view
					// throws, the exception is swallowed, and playback does not start.
					videoView.seekTo(MainActivity.videoView.getCurrentPosition());
					videoView.start();
					seekBar.setProgress(0);
					seekBar.setMax(100);
					scheduleProgressUpdate();
				}

			}

		} catch (Exception e) {
		}

		// Not recreated after the system kills it unless another start request arrives.
		return START_NOT_STICKY;
	}
}
