/*
 * Holds a grid cell's thumbnail, name and size views, plus the adapter that created it.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView sizeView;
    final MediaGridAdapter2 adapter;

    GridViewHolder(MediaGridAdapter2 mediaGridAdapter) {
        this.adapter = mediaGridAdapter;
    }
}
