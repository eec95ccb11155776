package fotos.stranger.video.popup.chooser;

import android.app.Dialog;
import android.view.View;

/**
 * Exit button of a dialog; it finishes the activity and then closes the dialog.
 */
class ExitDialogClickListener implements View.OnClickListener
{
	final NavigationActivity activity;
	private final Dialog dialog;
	ExitDialogClickListener(final NavigationActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		// The mode flags are cleared as Back at the top level does; the activity is finished
		// first, and the dialog is dismissed before its window is torn down.
		NavigationActivity.windowed = false;
		NavigationActivity.fullscreen = false;
		activity.finish();
		dialog.dismiss();
	}
}
