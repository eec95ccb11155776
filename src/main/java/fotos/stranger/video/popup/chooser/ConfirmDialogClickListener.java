/*
 * On a click, it asks the activity to request the overlay permission and then dismisses the dialog
 * it was built with, so the request is made before the dialog closes.
 */
package fotos.stranger.video.popup.chooser;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener
{
	final NavigationActivity activity;
	private final Dialog dialog;
	ConfirmDialogClickListener(final NavigationActivity activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		activity.requestOverlayPermission();
		dialog.dismiss();
	}
}
