/*
 * Passes work from a Timer thread to a Handler: each run only posts the stored runnable, so it
 * executes on the Handler's looper thread, not on the timer thread.
 */
package fotos.stranger.video.popup.chooser;

import android.os.Handler;

import java.util.TimerTask;

class PostRunnableTask extends TimerTask	
{
	final NavigationActivity activity;
	private final Handler handler;
	private final Runnable runnable;
	PostRunnableTask(NavigationActivity activity, Handler handler, Runnable runnable)
	{
		this.activity = activity;
		this.handler = handler;
		this.runnable = runnable;
	}
	@Override
	public void run()
	{
		handler.post(runnable);
	}
}
