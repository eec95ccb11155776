/*
 * Toggles the selection of a whole bucket of videos when its row is tapped. It queries the media
 * store for every video whose bucket name matches the row's label and whose bucket id matches the
 * row's item. It then either unchecks the row and drops each of those paths plus the bucket id
 * from the host's selection lists, or checks the row and adds them. The host is a
 * NavigationActivity or, otherwise, an Ltd_HomeScreen; any other context fails the cast.
 */
package fotos.stranger.video.popup.chooser;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class BucketSelectListener implements View.OnClickListener
	{


		final MediaBucketAdapter adapter;

		private final BucketRowHolder holder;
		private final int position;

		BucketSelectListener(MediaBucketAdapter adapter, BucketRowHolder holder, int position)
		{
			this.adapter = adapter;
			this.holder = holder;
			this.position = position;
		}

		public void onClick(View view)
		{
			String[] arrayOfString = { "_data", "_id" };
			// The bucket name is bound as a selection argument, while the id is written into the
			// clause text; the newest videos come first by datetaken.
			Cursor localCursor = this.adapter.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOfString, "bucket_display_name = ? And bucket_id = " + ((VideoItem)this.adapter.buckets.get(this.position)).bucketId, new String[] { this.holder.nameLabel.getText().toString() }, "datetaken DESC");
			// The same toggle runs against two hosts, each keeping its own selectedBucketIds and
			// selectedPaths.
			if (!(this.adapter.context instanceof NavigationActivity))
			{
				// A bucket counts as selected when its id is in selectedBucketIds, and that alone
				// decides the direction of the toggle. The id is later removed at the index
				// indexOf finds, which this contains check keeps valid.
				if (((Ltd_HomeScreen)this.adapter.context).selectedBucketIds.contains(((VideoItem)this.adapter.buckets.get(this.position)).bucketId))
				{
					this.holder.checkBox.setChecked(false);
					// Only paths returned by this bucket's query are removed, so selections from
					// other buckets stay.
					for (int i = 0; i < localCursor.getCount(); i++)
					{
						localCursor.moveToPosition(i);
						new File(localCursor.getString(localCursor.getColumnIndex("_data")));
						if (((Ltd_HomeScreen)this.adapter.context).selectedPaths.contains(localCursor.getString(localCursor.getColumnIndex("_data"))))
							((Ltd_HomeScreen)this.adapter.context).selectedPaths.remove(localCursor.getString(localCursor.getColumnIndex("_data")));
					}
					((Ltd_HomeScreen)this.adapter.context).selectedBucketIds.remove(((Ltd_HomeScreen)this.adapter.context).selectedBucketIds.indexOf(Integer.valueOf(((VideoItem)this.adapter.buckets.get(this.position)).bucketId)));
				}
				else
				{
					this.holder.checkBox.setChecked(true);
					// The contains check before each add keeps a path from being listed twice when
					// some of the bucket's videos were already picked one by one.
					for (int j = 0; j < localCursor.getCount(); j++)
					{
						localCursor.moveToPosition(j);
						new File(localCursor.getString(localCursor.getColumnIndex("_data")));
						if (!((Ltd_HomeScreen)this.adapter.context).selectedPaths.contains(localCursor.getString(localCursor.getColumnIndex("_data"))))
							((Ltd_HomeScreen)this.adapter.context).selectedPaths.add(localCursor.getString(localCursor.getColumnIndex("_data")));
					}
					((Ltd_HomeScreen)this.adapter.context).selectedBucketIds.add(Integer.valueOf(((VideoItem)this.adapter.buckets.get(this.position)).bucketId));
				}
			}
			else
			{
				if (((NavigationActivity)this.adapter.context).selectedBucketIds.contains(((VideoItem)this.adapter.buckets.get(this.position)).bucketId))
				{
					this.holder.checkBox.setChecked(false);
					for (int k = 0; k < localCursor.getCount(); k++)
					{
						localCursor.moveToPosition(k);
						new File(localCursor.getString(localCursor.getColumnIndex("_data")));
						if (((NavigationActivity)this.adapter.context).selectedPaths.contains(localCursor.getString(localCursor.getColumnIndex("_data"))))
							((NavigationActivity)this.adapter.context).selectedPaths.remove(localCursor.getString(localCursor.getColumnIndex("_data")));
					}
					((NavigationActivity)this.adapter.context).selectedBucketIds.remove(((NavigationActivity)this.adapter.context).selectedBucketIds.indexOf(Integer.valueOf(((VideoItem)this.adapter.buckets.get(this.position)).bucketId)));
				}
				else
				{
					this.holder.checkBox.setChecked(true);
					for (int i = 0; i < localCursor.getCount(); i++)
					{
						localCursor.moveToPosition(i);
						new File(localCursor.getString(localCursor.getColumnIndex("_data")));
						if (!((NavigationActivity)this.adapter.context).selectedPaths.contains(localCursor.getString(localCursor.getColumnIndex("_data"))))
							((NavigationActivity)this.adapter.context).selectedPaths.add(localCursor.getString(localCursor.getColumnIndex("_data")));
					}
					((NavigationActivity)this.adapter.context).selectedBucketIds.add(Integer.valueOf(((VideoItem)this.adapter.buckets.get(this.position)).bucketId));
				}
			}
			// The cursor is released here after either branch, since no path through this method
			// returns earlier.
			localCursor.close();
		}
	}
