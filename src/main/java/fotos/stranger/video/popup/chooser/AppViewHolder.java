/*
 * Holds a row's name and icon views so a recycled row skips view lookups.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder
{
	TextView name;
	ImageView icon;
}
