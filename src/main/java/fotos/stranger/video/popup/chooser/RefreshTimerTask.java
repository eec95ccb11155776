/*
 * On each timer tick, it hands a ViewRefreshRunnable to the activity's UI thread, giving it this
 * task so it can reach the activity.
 */
package fotos.stranger.video.popup.chooser;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask
{
	final NavigationActivity activity;
	RefreshTimerTask(final NavigationActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		activity.runOnUiThread(new ViewRefreshRunnable(this));
	}
}
