/*
 * Converts between seek-bar percentages, millisecond positions and display strings.
 */
package fotos.stranger.video.popup.ltd.player;

public class TimeUtils {
	
	public int progressToPosition(int progress, int duration)
    {
        // duration is cut to whole thousands before scaling: progress 50 with duration 25500
        // gives 25, then 12.5, truncated to 12, result 12000.
        return (int)((progress / 100.0 * (duration / 1000))) * 1000;
    }
	public int progressPercent(long currentDuration, long totalDuration) {
		Double percentage = (double) 0;

		long currentSeconds = (int) (currentDuration / 1000);
		// Both values are cut to whole seconds first, so 30500 of 120900 gives 30/120, which is
		// 25. A total under one second divides by zero, and 0/0 gives NaN, which intValue turns
		// into 0.
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		// return percentage
		return percentage.intValue();
	}

	/**
	 * Minutes are not padded and hours appear only when nonzero: 3725000 gives "1:2:05" and 65000
	 * gives "1:05".
	 */
	public String formatDuration(long userPosition) {
		int hours = (int) (userPosition / 3600000);
		int minutes = (int) ((userPosition % 3600000) / 60000);
		int seconds = (int) (userPosition % 3600000 % 60000 / 1000);

		String mHourFormat = hours > 0 ? hours + ":" : "";
		String mSecondFormat = seconds < 10 ? "0" + seconds : seconds + "";

		return mHourFormat + minutes + ":" + mSecondFormat;
	}
}
