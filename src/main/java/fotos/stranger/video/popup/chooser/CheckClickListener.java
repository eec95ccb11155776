/*
 * Toggles one video in the grid when its check box is tapped. It keeps the row's check box, the
 * owner's selected array and selectedCount, and NavigationActivity.instance's selectedPaths in
 * step. It adds the grid's bucket id to selectedBucketIds when the count reaches the item total.
 * It drops the id when a deselect leaves the count below that total.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;
import android.widget.CheckedTextView;

import fotos.stranger.video.popup.ltd.media.VideoItem;

class CheckClickListener implements View.OnClickListener
	{

		final MediaGridAdapter adapter;

		private final GridItemHolder holder;
		private final int position;

		CheckClickListener(MediaGridAdapter adapter, int position, GridItemHolder holder)
		{
			this.adapter = adapter;
			this.position = position;
			this.holder = holder;
		}

		public void onClick(View view)
		{
			((CheckedTextView)view).getId();

			// Whether the video counts as selected is read from the adapter's
			// activity.selectedPaths.
			if (this.adapter.activity.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
			{
				this.holder.checkBox.setChecked(false);
			
				this.adapter.owner.selected[this.position] = false;
				if (NavigationActivity.instance.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
					NavigationActivity.instance.selectedPaths.remove(((VideoItem)MediaGridAdapter.items.get(this.position)).path);
				
				this.adapter.owner.selectedCount -= 1;
				// Example: with 3 items all selected, a deselect drops the count to 2, which
				// differs from 3, so the bucket id is removed.
				if (MediaGridAdapter.items.size() != this.adapter.owner.selectedCount)
				{
					if (NavigationActivity.instance.selectedBucketIds.contains(Integer.valueOf(this.adapter.bucketId)))
						NavigationActivity.instance.selectedBucketIds.remove(NavigationActivity.instance.selectedBucketIds.indexOf(Integer.valueOf(this.adapter.bucketId)));
					
				}
			}	
			else
			{
				this.holder.checkBox.setChecked(true);
				this.adapter.owner.selected[this.position] = true;
				if (!NavigationActivity.instance.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
					NavigationActivity.instance.selectedPaths.add(((VideoItem)MediaGridAdapter.items.get(this.position)).path);
				
				this.adapter.owner.selectedCount += 1;
				if ((MediaGridAdapter.items.size() == this.adapter.owner.selectedCount) && (!NavigationActivity.instance.selectedBucketIds.contains(Integer.valueOf(this.adapter.bucketId))))
					NavigationActivity.instance.selectedBucketIds.add(Integer.valueOf(this.adapter.bucketId));
				
			}
		}
	}
