/*
 * Handles NavigationActivity's home button by working directly on its static pathDepth,
 * selectedPosition and mode flags and on the activity's startAppAd, pathView, homeButton and
 * titleView. It only works once onCreate has looked those views up, and NavigationActivity
 * attaches it at the end of onCreate.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;

class HomeButtonListener
        implements android.view.View.OnClickListener
{

    final NavigationActivity activity;

    HomeButtonListener(NavigationActivity navigationactivity)
    {
        super();
        activity = navigationactivity;
    }

    /**
     * Same steps as NavigationActivity.onBackPressed. Keep the two in step when changing either
     * one.
     */
    public void onClick(View view)
    {
        if (NavigationActivity.pathDepth == 0)
        {
            NavigationActivity.windowed = false;
            NavigationActivity.fullscreen = false;
            activity.startAppAd.loadAd();
            activity.startAppAd.onBackPressed();
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else
        {
            // When the path text is exactly "/", a click below the top level does nothing.
            if (!activity.pathView.getText().toString().equals("/"))
            {
                NavigationActivity.selectedPosition = -1;
                activity.loadVideoFolders();
                NavigationActivity.pathDepth = 0;
                activity.homeButton.setVisibility(View.VISIBLE);
                activity.pathView.setVisibility(View.GONE);
                activity.titleView.setVisibility(View.VISIBLE);
            }
        }
    }
}
