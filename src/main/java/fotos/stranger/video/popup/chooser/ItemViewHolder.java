/*
 * Plain holder for one title view and one icon view.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{

    TextView title;
    ImageView icon;
}
