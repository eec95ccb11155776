/*
 * Opens the tapped bucket: the row's name text and the bucket id go to the adapter's queryVideos,
 * the shared path depth becomes 1, and the host screen returns to its first page. The adapter's
 * context must be a NavigationActivity or an Ltd_HomeScreen, and any other type fails the cast. A
 * NavigationActivity host also shows the bucket name in its path view in place of the title.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;
import android.widget.TextView;

class BucketClickListener implements View.OnClickListener
	{

		final MediaBucketAdapter adapter;
		private final int position;

		BucketClickListener(MediaBucketAdapter adapter, int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View view)
		{
			TextView nameView = (TextView)view.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
			NavigationActivity.pathDepth = 1;
			this.adapter.queryVideos(nameView.getText().toString(), ((VideoItem)this.adapter.buckets.get(this.position)).bucketId);
			if (!(this.adapter.context instanceof NavigationActivity))
			{
				((Ltd_HomeScreen)this.adapter.context).pageIndex = 0;
			}
			else
			{
				((NavigationActivity)this.adapter.context).pathView.setText(nameView.getText().toString());
				((NavigationActivity)this.adapter.context).pathView.setVisibility(View.VISIBLE);
				((NavigationActivity)this.adapter.context).titleView.setVisibility(View.GONE);
				((NavigationActivity)this.adapter.context).currentPage = 0;
			}
			this.adapter.openBucketId = ((VideoItem)this.adapter.buckets.get(this.position)).bucketId;
		}
	}
