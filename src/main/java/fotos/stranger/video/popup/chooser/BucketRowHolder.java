/*
 * Caches a bucket row's check box, thumbnail and name label, along with the adapter that owns the
 * row.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class BucketRowHolder
{
	CheckedTextView checkBox;
	ImageView thumbnail;
	TextView nameLabel;

	final MediaBucketAdapter adapter;

	BucketRowHolder(final MediaBucketAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
}
