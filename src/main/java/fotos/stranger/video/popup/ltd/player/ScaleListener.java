/*
 * Resizes the video view during a pinch. onScaleBegin seeds the working size from the view's
 * current size. Each onScale multiplies that size by the detector's factor and applies it to the
 * surface and to the shared root layout params. This happens only while the width exceeds
 * activity.currentWidth and the height stays under activity.portraitHeight.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	private int scaledHeight;
	private int scaledWidth;

	final MainActivity activity;

	ScaleListener(final MainActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		// The factor compounds onto the last computed size, and the int cast truncates each step:
		// 400 by 300 with factor 1.1 becomes 440 by 330.
		scaledWidth = (int) (scaledWidth * detector.getScaleFactor());
		scaledHeight = (int) (scaledHeight * detector.getScaleFactor());

		if (scaledWidth > activity.currentWidth && scaledHeight < activity.portraitHeight) {
			activity.videoView.resizeSurface(scaledWidth, scaledHeight);
			activity.rootLayoutParams.width = scaledWidth;
			activity.rootLayoutParams.height = scaledHeight;
			activity.videoView.setLayoutParams(activity.rootLayoutParams);

		} else if (activity.controlsEnabled) {

			if (scaledWidth > activity.currentWidth && scaledHeight < activity.portraitHeight) {
				activity.videoView.resizeSurface(scaledWidth, scaledHeight);

				activity.rootLayoutParams.width = scaledWidth;
				activity.rootLayoutParams.height = scaledHeight;

				activity.videoView.setLayoutParams(activity.rootLayoutParams);

			}

		}
		// Returning true tells the detector the event was consumed, so the next factor is measured
		// from this event.
		return true;

	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		scaledWidth = activity.videoView.getWidth();
		scaledHeight = activity.videoView.getHeight();

		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {

	}

}
