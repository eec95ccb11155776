/*
 * Shows a floating video player in a screen overlay window and keeps the service in the foreground
 * while it runs. onCreate builds the window parameters and window manager before initPopupView,
 * which inflates the player layout, hands each control to a helper listener built with this
 * service, and adds the overlay. onStartCommand then loads the video: when the static resultCode
 * is 200 it resumes videoUrl at resumePosition, and otherwise it takes the path named by the
 * "mode" extra. A call-state listener registered in onCreate is unregistered in onDestroy. The
 * progress runnable is posted through scheduleProgressUpdate and cancelled while the seek bar is
 * being dragged.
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
import android.util.Log;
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

public class Ltd_Service extends Service implements SeekBar.OnSeekBarChangeListener {
	Button popupButton;
	Button shuffleButton;
	TextView durationText;
	TextView curPosText;
	Button playButton;
	Button forwardButton;

	// Set while a call has paused the video, so the call's end starts it again.
	protected boolean isPaused = false;
	protected boolean isDragging = false;
	int defaultMode = 0;
	Button backwardButton;
	View popupView;
	Runnable hideControlsRunnable;

	String mode = "";

	public boolean isLocked;
	public boolean isShuffling;
	int playMode = 1;

	String title = "";

	boolean isZoomed = false;
	int repeatMode = 1;
	protected int notificationId = 5;

	Handler progressHandler = new Handler();
	OverlayHelper playerController;
	Handler delayHandler = new Handler();
	private AudioManager audioManager;
	/**
	 * Set by onStartCommand to the URL it loads when not resuming; static, so it outlives the
	 * service instance.
	 */
	public static String currentUrl = "";
	private static int sessionCounter = 0;

	/**
	 * Static handshake with other code: 200 makes onStartCommand resume videoUrl at
	 * resumePosition, after which it is set to 3 so a later start loads afresh.
	 */
	public static int resultCode;
	public static int playbackState;

	WindowManager.LayoutParams layoutParams;
	public static String videoUrl;
	public static int resumePosition = 0;
	public static int videoHeight;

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
	boolean isMuted = false;
	public static int videoWidth;
	RelativeLayout videoFrame;

	/**
	 * Built in a field initializer, so it exists before onCreate and before any call to
	 * scheduleProgressUpdate.
	 */
	private Runnable progressRunnable = new ProgressUpdater2(this);
	CallStateListener callStateListener;

	@Override
	public void onCreate() {
		super.onCreate();
		this.timeFormatter = new TimeUtils();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Pixel size of the default display, read once at creation, so later rotation does not
		// update it.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		playerController = new OverlayHelper(this);
		// FLAG_NOT_FOCUSABLE keeps key focus with the app underneath and lets touches outside the
		// popup pass to windows behind it.
		this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		// With top-left gravity, layoutParams.x and y are offsets from the screen's top-left
		// corner.
		this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

		// Must follow the assignments above: initPopupView adds the view with layoutParams and
		// windowManager and formats times with timeFormatter.
		initPopupView();

		gestureDetector = new GestureDetector(this, new GestureListener(this));
		if (Build.VERSION.SDK_INT >= 14) {
			Notification localNotification = new NotificationCompat.Builder(getApplicationContext())
					.setSmallIcon(R.drawable.icon96)
					.setContentTitle("Popup Video Player").getNotification();
			localNotification.flags |= Notification.FLAG_ONGOING_EVENT;
			// Foreground id 400 differs from the id of the notification that showNotification
			// posts, so the two do not replace each other.
			startForeground(400, localNotification);
		}

		callStateListener = new CallStateListener(this);

		// Get the telephony manager
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Start listening for PhoneState changes
		if (telephonyManager != null) {
			telephonyManager.listen(callStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}

	}

	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
		// becomes 28.
		int px = (int) (dp * displayMetrics.density + 0.5F);
		return px;
	}

	private PendingIntent createPopupIntent() {
		// Request code 5 keeps this PendingIntent distinct from Ltd_Service2's, which uses 6 with
		// an otherwise equal intent.
		return PendingIntent.getActivity(this, 5,
				new Intent(this, StartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Posts under notificationId 5; auto-cancel removes it once tapped.
	 */
	protected Notification showNotification(int position) {
		Context localContext = this;
		notification = new NotificationCompat.Builder(localContext)
				.setContentIntent(createPopupIntent()).setSmallIcon(R.drawable.icon128)
				.setTicker("click open popup").setWhen(System.currentTimeMillis())
				.setAutoCancel(true).setContentTitle("open popup video")
				.setContentText("open popup video")
				.getNotification();

		((NotificationManager) localContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId,
				notification);
		return notification;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, never bound.
		return null;
	}

	public void initPopupView() {
		popupView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.ltd_pop_player, null);
		scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this));

		videoView = (VodView) popupView.findViewById(R.id.videoView);

		seekBar = (SeekBar) popupView.findViewById(R.id.mplayer_seekbar);
		curPosText = (TextView) popupView.findViewById(R.id.mplayer_curpos);
		durationText = (TextView) popupView.findViewById(R.id.mplayer_maxpos);
		this.shuffleButton = (Button) popupView.findViewById(R.id.suffle_btn);
		this.popupButton = ((Button) this.popupView.findViewById(R.id.popup_btn));
		this.playButton = ((Button) this.popupView.findViewById(R.id.play_btn));
		bottomLayout = (LinearLayout) popupView.findViewById(R.id.bottom_layout);
		topLayout = (RelativeLayout) popupView.findViewById(R.id.up_layout);
		forwardButton = (Button) popupView.findViewById(R.id.forword_btn);
		backwardButton = (Button) popupView.findViewById(R.id.backword_btn);
		videoFrame = (RelativeLayout) popupView.findViewById(R.id.video_frame);
		fullscreenButton = (Button) popupView.findViewById(R.id.fullscreenplayer);

		// The bar runs 0 to 100, a share of the duration that onStopTrackingTouch turns into a
		// position through progressToPosition.
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(0);
		seekBar.setMax(100);
		appButton = (Button) popupView.findViewById(R.id.app);

		// No URI is set yet at this point; onStartCommand loads the video later.
		long length = videoView.getDuration();
		curPosText.setText(timeFormatter.formatDuration(videoView.getCurrentPosition()));
		durationText.setText(timeFormatter.formatDuration(length));
		// Created here but only posted from onStartCommand, after a delay.
		hideControlsRunnable = new AutoHideRunnable(this);

		defaultMode = MediaGridAdapter.tappedPosition;
		fullscreenButton.setOnClickListener(new ZoomToggleListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		forwardButton.setOnClickListener(new NextClickListener2(this));
		backwardButton.setOnClickListener(new PreviousClickListener2(this));
		shuffleButton.setOnClickListener(new ShuffleToggleListener(this));
		videoView.setOnCompletionListener(new CompletionListener(this));
		appButton.setOnClickListener(new HomeClickListener(this));
		popupButton.setOnClickListener(new ReloadClickListener(this));
		playButton.setOnClickListener(new PlayPauseListener(this));
		this.minimizeButton = ((Button) this.popupView.findViewById(R.id.minimize));
		this.closeButton = ((Button) this.popupView.findViewById(R.id.cross));
		this.minimizeButton.setOnClickListener(new MinimizeListener(this));
		this.closeButton.setOnClickListener(new ExitListener(this));
		// Exactly one of the three player flags is left true. This service marks secondLaunch,
		// while Ltd_Service2 marks thirdLaunch.
		NavigationActivity.firstLaunch = false;
		// Static flags that other code reads to learn which player service is running.
		NavigationActivity.secondLaunch = true;
		NavigationActivity.thirdLaunch = false;

		// Touches anywhere on the popup go to the drag listener, which can move the window.
		popupView.setOnTouchListener(new DragTouchListener(this));
		try {
			// A BadTokenException means the overlay window was refused. No popup appears, so the
			// service stops.
			this.windowManager.addView(this.popupView, this.layoutParams);
		} catch (WindowManager.BadTokenException localBadTokenException) {
			stopSelf();
		}
	}

	public void scheduleProgressUpdate() {
		// Posts the runnable once, 100 ms from now.
		progressHandler.postDelayed(progressRunnable, 100);
	}

	// Shows the top and bottom controls if either is hidden, hides both otherwise
	public void toggleControls() {
		// isShown is also false when an ancestor is hidden, and then the else branch makes both
		// bars visible.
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
		// Stops periodic updates while the thumb is held, so they do not move it under the finger.
		progressHandler.removeCallbacks(progressRunnable);
	}

	public void onStopTrackingTouch(SeekBar paramSeekBar) {
		progressHandler.removeCallbacks(progressRunnable);
		int targetPosition = timeFormatter.progressToPosition(paramSeekBar.getProgress(),
				videoView.getDuration());
		videoView.seekTo(targetPosition);
		// Resumes updates only after the seek has been issued.
		scheduleProgressUpdate();
	}

	public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
		// If the extra is missing, mode is null and the equals calls below throw; the catch blocks
		// swallow this, so nothing is loaded or started.
		mode = paramIntent.getStringExtra("mode");
		try {
			// Hides the controls 20 seconds after each start command.
			delayHandler.postDelayed(hideControlsRunnable, 20000L);
		} catch (Exception e) {
		}
		// Set before any URI is assigned, so the listener is in place when preparation finishes.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		try {
			if (resultCode == 200) {

				videoView.setVideoURI(Uri.parse(videoUrl));
				videoView.seekTo(resumePosition);
				videoView.start();
				// Cleared so a later resume does not jump to an old position.
				resumePosition = 0;
				scheduleProgressUpdate();
			} else {
				if (mode.equals("popup")) {
					videoUrl = NavigationActivity.currentPath;
					String str = videoUrl;
					currentUrl = str;
					videoView.setVideoURI(Uri.parse(str));
				} else {
					videoUrl = MainActivity.videoPath;
					Log.d("url1", "cd" + videoUrl);
					String str = videoUrl;
					currentUrl = str;
					videoView.setVideoURI(Uri.parse(str));

				}
			}

		} catch (Exception e) {
		}

		try {
			// The resume branch already started playback above, so here it only clears the flag.
			// This try stands apart from the first, so it still runs if loading threw.
			if (resultCode == 200) {
				resultCode = 3;
			} else {
				if (mode.equals("popup")) {
					videoView.start();
					seekBar.setProgress(0);
					seekBar.setMax(100);
					scheduleProgressUpdate();
				} else {
					// Picks up where the main activity's player stands; if that static view is
					// null, the exception is swallowed and playback does not start.
					videoView.seekTo(MainActivity.videoView.getCurrentPosition());
					videoView.start();
					seekBar.setProgress(0);
					seekBar.setMax(100);
					scheduleProgressUpdate();
				}
			}

		} catch (Exception e) {
		}

		// START_NOT_STICKY: if the system kills the service, it is not recreated until another
		// start request arrives.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// The close buttons may have removed the window already.
		try {
			windowManager.removeView(popupView);
		} catch (Exception e) {
		}
		// Both callbacks are cancelled so no runnable touches views after the service is gone.
		progressHandler.removeCallbacks(progressRunnable);
		delayHandler.removeCallbacks(hideControlsRunnable);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			// LISTEN_NONE removes the call-state listener registered in onCreate.
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
}
