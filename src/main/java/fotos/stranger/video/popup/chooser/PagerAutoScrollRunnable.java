package fotos.stranger.video.popup.chooser;

/**
 * Advances the pager one page, wrapping to the first after the last.
 */
class PagerAutoScrollRunnable implements Runnable
{
	final NavigationActivity activity;
	PagerAutoScrollRunnable(NavigationActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		// The reset fires only when screenIndex equals imageCount exactly, so screenIndex must
		// never pass imageCount. With imageCount 3 the pages go 0, 1, 2, 0.
		if (activity.screenIndex == NavigationActivity.imageCount)
		{activity.screenIndex = 0;}
		// The post-increment shows the current page, then moves the shared counter on for the next
		// call.
		activity.viewPager.setCurrentItem(activity.screenIndex++, true);
	}
}
