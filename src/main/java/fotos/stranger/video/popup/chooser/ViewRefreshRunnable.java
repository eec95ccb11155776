/*
 * Reaches the activity through its task. If gridView exists, it invalidates the grid and then
 * calls invalidateViews so the visible item views are rebuilt and redrawn.
 */
package fotos.stranger.video.popup.chooser;

class ViewRefreshRunnable implements Runnable
{
	final RefreshTimerTask task;
	ViewRefreshRunnable(final RefreshTimerTask task)
	{
		this.task = task;
	}
	@Override
	public void run()
	{
		if (task.activity.gridView != null)
		{
			task.activity.gridView.invalidate();
			task.activity.gridView.invalidateViews();
		}
	}
}
