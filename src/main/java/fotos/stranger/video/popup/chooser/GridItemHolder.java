/*
 * Caches a grid cell's size label, check box and thumbnail, plus the adapter that built the cell.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder
	{

		TextView sizeLabel;
		CheckedTextView checkBox;
		ImageView thumbnail;
		final MediaGridAdapter adapter;

		GridItemHolder(final MediaGridAdapter pAdapter)
		{
			super();
			this.adapter = pAdapter;
		}

	}
