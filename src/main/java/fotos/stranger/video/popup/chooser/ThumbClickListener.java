/*
 * Handles a tap on a grid thumbnail in two stages. First it stores the video's path in
 * NavigationActivity.currentPath and the position in MediaGridAdapter.tappedPosition. Then, going
 * by NavigationActivity's static flags, it opens the fullscreen player activity or starts one of
 * the popup services with a "mode" extra of "popup". Second, whatever the first stage did,
 * including when a toast refused a popup, it toggles the video's selection the way the check box
 * does. That toggle updates the check box, the owner's selected array and count, selectedPaths and
 * selectedBucketIds.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import fotos.stranger.video.popup.ltd.media.VideoItem;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.floating.service.Ltd_Defaultservice;
import fotos.stranger.video.popup.floating.service.Ltd_Service;
import fotos.stranger.video.popup.floating.service.Ltd_Service2;
import fotos.stranger.video.popup.floating.service.Ltd_Service3;

class ThumbClickListener implements View.OnClickListener
	{

		final MediaGridAdapter adapter;

		private final GridItemHolder holder; 
		private final int position;

		ThumbClickListener(MediaGridAdapter adapter, int position, GridItemHolder holder)
		{
			this.adapter = adapter;
			this.position = position;
			this.holder = holder;
		}

		public void onClick(View view)
		{
			NavigationActivity.currentPath = ((VideoItem)MediaGridAdapter.items.get(this.position)).path;
			MediaGridAdapter.tappedPosition = this.position;

	            // Fullscreen takes priority: when set, no popup count or limit is checked.
	            if(NavigationActivity.fullscreen) {
	                Intent intent = new Intent(NavigationActivity.instance, MainActivity.class);
	                intent.putExtra("id", NavigationActivity.currentPath);
	                NavigationActivity.instance.startActivity(intent);
	                NavigationActivity.instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

	            }else{

	                // In multiple-view mode the launch flags are tested in the order first,
	                // second, third, so the first flag set wins; with none set, nothing is
	                // started.
	                if (NavigationActivity.settings.isMultipleView()) {
	                    // popupCount reaching 3 blocks any new popup; only the multiple-view
	                    // branches increment it.
	                    if (NavigationActivity.popupCount == 3) {
	                        Toast.makeText(NavigationActivity.instance, "Maximum Of 3 Popups Allowed", Toast.LENGTH_LONG).show();
	                    }else {

	                        if (NavigationActivity.firstLaunch) {

	                            // TextUtils.equals treats two nulls as equal and a null against a
	                            // path as different, so an empty service slot never blocks a
	                            // start. If the path already plays in the first service, nothing
	                            // happens and no toast is shown.
	                            if (!TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath)) {
	                                NavigationActivity.popupCount++;
                                    NavigationActivity.popupStartCode = 200;
	                                Intent svc = new Intent(NavigationActivity.instance, Ltd_Service.class);
	                                svc.putExtra("mode", "popup");
	                                NavigationActivity.instance.startService(svc);
	                                Toast.makeText(NavigationActivity.instance, "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
	                            }

	                        } else if (NavigationActivity.secondLaunch) {

	                            // This refusal comes before the duplicate check, so it applies
	                            // whatever path was tapped.
	                            if (Ltd_Service.videoHeight == 1080) {
	                                Toast.makeText(NavigationActivity.instance, "Only one Popup allowed ", Toast.LENGTH_SHORT).show();
	                            } else {

	                                // A path already playing in the first or second service is
	                                // refused rather than opened again.
	                                if (!TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath) && !TextUtils.equals(Ltd_Service2.videoUrl,
	                                        NavigationActivity.currentPath)) {
	                                    NavigationActivity.popupCount++;
                                        NavigationActivity.popup2StartCode = 300;
	                                    Intent svc = new Intent(NavigationActivity.instance, Ltd_Service2.class);
	                                    svc.putExtra("mode", "popup");
	                                    NavigationActivity.instance.startService(svc);
	                                    Toast.makeText(NavigationActivity.instance, "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
	                                } else {
	                                    Toast.makeText(NavigationActivity.instance, "Video already Playing in Popup", Toast.LENGTH_LONG).show();
	                                }
	                            }
	                        } else if (NavigationActivity.thirdLaunch) {

	                            // The third slot checks the path against all three services before
	                            // starting.
	                            if (!TextUtils.equals(Ltd_Service3.currentVideoUri, NavigationActivity.currentPath) && !TextUtils.equals(Ltd_Service2.videoUrl,
	                                    NavigationActivity.currentPath) && !TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath)) {
	                                NavigationActivity.popupCount++;
                                    NavigationActivity.popup3StartCode = 400;
	                                Intent svc = new Intent(NavigationActivity.instance, Ltd_Service3.class);
	                                svc.putExtra("mode", "popup");
	                                NavigationActivity.instance.startService(svc);
	                                Toast.makeText(NavigationActivity.instance, "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
	                            } else {
	                                Toast.makeText(NavigationActivity.instance, "Video already Playing in Popup", Toast.LENGTH_LONG).show();
	                            }
	                        }

	                    }
	                } else {

	                    // Outside multiple-view mode the same cap of 3 applies, but this branch
	                    // never raises popupCount, so only the other branch moves it toward the
	                    // cap.
	                    if (NavigationActivity.popupCount == 3) {
	                        Toast.makeText(NavigationActivity.instance, "Maximum limit over", Toast.LENGTH_LONG).show();
	                    } else {
	                        if (TextUtils.equals(Ltd_Defaultservice.videoUri, NavigationActivity.currentPath)) {
	                            Toast.makeText(NavigationActivity.instance, "Video already Playing in Popup", Toast.LENGTH_SHORT).show();
	                        } else {

	                            // Each branch writes its own start-code field before starting its
	                            // service: 100 here, and 200, 300 and 400 in the multiple-view
	                            // branches.
	                            NavigationActivity.defaultStartCode = 100;
	                            Intent svc = new Intent(NavigationActivity.instance, Ltd_Defaultservice.class);
	                            svc.putExtra("mode", "popup");
	                            NavigationActivity.instance.startService(svc);
	                            NavigationActivity.instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	                        }


	                    }
	                }
	            }


			// The selection toggle runs after any launch, and its state is read from the adapter's
			// activity.selectedPaths.
			if (adapter.activity.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
			{
				adapter.owner.selected[this.position] = false;
				if (NavigationActivity.instance.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
					NavigationActivity.instance.selectedPaths.remove(((VideoItem)MediaGridAdapter.items.get(this.position)).path);
				
				holder.checkBox.setChecked(false);
				adapter.owner.selectedCount -= 1;
				// A deselect that leaves the count below the item total drops the bucket id, so
				// the bucket no longer counts as fully selected.
				if (MediaGridAdapter.items.size() != adapter.owner.selectedCount)
				{
					if (NavigationActivity.instance.selectedBucketIds.contains(Integer.valueOf(adapter.bucketId)))
						NavigationActivity.instance.selectedBucketIds.remove(NavigationActivity.instance.selectedBucketIds.indexOf(Integer.valueOf(adapter.bucketId)));
					
				}
			}
			else
			{
				adapter.owner.selected[this.position] = true;
				if (!NavigationActivity.instance.selectedPaths.contains(((VideoItem)MediaGridAdapter.items.get(this.position)).path))
					NavigationActivity.instance.selectedPaths.add(((VideoItem)MediaGridAdapter.items.get(this.position)).path);
			
				holder.checkBox.setChecked(true);
				if (MediaGridAdapter.items.size() == adapter.firstVisible)
					NavigationActivity.instance.selectedBucketIds.remove(NavigationActivity.instance.pathView);
				
				adapter.owner.selectedCount += 1;
				// The bucket id is added once every item in the grid is selected, e.g. on the
				// third pick in a 3-item bucket.
				if ((MediaGridAdapter.items.size() == adapter.owner.selectedCount) && (!NavigationActivity.instance.selectedBucketIds.contains(Integer.valueOf(adapter.bucketId))))
					NavigationActivity.instance.selectedBucketIds.add(Integer.valueOf(adapter.bucketId));
				
			}
		}
	}
