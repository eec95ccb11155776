/*
 * Handles a tap on one video cell of the grid. It records the tapped video's path and position in
 * static fields, then either opens the full-screen player or starts one of the popup services, and
 * finally toggles the video's selection. Everything it reads and writes lives in static fields of
 * NavigationActivity, MediaGridAdapter and the popup services, so what it does depends on which
 * popups are already running. The item is looked up by position in the shared
 * MediaGridAdapter.items list when the tap happens, not when the listener is built.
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

class GridItemClickListener implements View.OnClickListener {
    /**
     * This is the index into MediaGridAdapter.items, fixed when the adapter binds the cell.
     */
    final private int position;
    final MediaGridAdapter2 adapter;

    GridItemClickListener(MediaGridAdapter2 mediaGridAdapter, int pos) {
        this.adapter = mediaGridAdapter;
        this.position = pos;
    }

    @Override
    public void onClick(final View view) {

        // currentPath is set before any branch runs, and the intents below carry only the mode
        // extra, not the path.
        NavigationActivity.currentPath = ((VideoItem) MediaGridAdapter.items.get(position)).path;

        // The tapped index is stored in a static field alongside currentPath.
        MediaGridAdapter.tappedPosition = this.position;
        // Fullscreen mode opens MainActivity; otherwise a popup service starts, chosen by the
        // multiple-popups setting and the current popup mode flag.
        if (NavigationActivity.fullscreen) {
            final Intent intent = new Intent(NavigationActivity.instance,
                    MainActivity.class);
            // The player receives the path under the id key.
            intent.putExtra("id", NavigationActivity.currentPath);
            NavigationActivity.instance.startActivity(intent);
            // This runs right after startActivity, so the new screen slides in from the right.
            NavigationActivity.instance.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);
        } else {
            // After the count check, the launch flags are tried in order: first, second, third.
            // When none of them is set, no popup starts.
            if (NavigationActivity.settings.isMultipleView()) {
                // popupCount caps popups at 3; each popup started in this multi-popup branch raises
                // it by one and sets its own start code: 200, 300 or 400.
                if (NavigationActivity.popupCount == 3) {
                    // Once three popups are up, nothing is started or counted.
                    Toast.makeText(NavigationActivity.instance,"Maximum Of 3 Popups Allowed",Toast.LENGTH_LONG).show();
                } else if (NavigationActivity.firstLaunch) {
                    // If Ltd_Service already holds this path, the tap does nothing, not even a
                    // toast. TextUtils.equals also accepts null on either side.
                    if(!TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath)){

                        NavigationActivity.popupCount++;
                        NavigationActivity.popupStartCode = 200;
                        final Intent intent = new Intent(
                                NavigationActivity.instance, Ltd_Service.class);
                        intent.putExtra("mode", "popup");
                        NavigationActivity.instance.startService(intent);
                        Toast.makeText(NavigationActivity.instance,"You can resize the Popup by Pinch/Zoom",Toast.LENGTH_LONG).show();



                    }


                } else if (NavigationActivity.secondLaunch) {
                    // This is checked before the duplicate test: while Ltd_Service reports a video
                    // height of 1080, no second popup starts.
                    if (Ltd_Service.videoHeight == 1080 ) {
                        Toast.makeText(NavigationActivity.instance, "Only one Popup allowed ", Toast.LENGTH_SHORT).show();
                    }
                    else if(TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath) || TextUtils.equals(Ltd_Service2.videoUrl, NavigationActivity.currentPath)){

                        Toast.makeText(NavigationActivity.instance,"Video already Playing in Popup",Toast.LENGTH_LONG).show();

                    }

                    else {


                        // This is reached only when neither Ltd_Service nor Ltd_Service2 holds
                        // this path.
                        NavigationActivity.popupCount++;
                        NavigationActivity.popup2StartCode = 300;
                        final Intent intent = new Intent(
                                NavigationActivity.instance, Ltd_Service2.class);
                        intent.putExtra("mode", "popup");
                        NavigationActivity.instance.startService(intent);
                        Toast.makeText(NavigationActivity.instance,"You can resize the Popup by Pinch/Zoom",Toast.LENGTH_LONG).show();


                    }

                } else if (NavigationActivity.thirdLaunch) {
                    // The third slot checks all three multi-popup services for the path.
                    // Ltd_Service3 exposes its path as currentVideoUri.
                    if(TextUtils.equals(Ltd_Service3.currentVideoUri, NavigationActivity.currentPath) || TextUtils.equals(Ltd_Service2.videoUrl, NavigationActivity.currentPath) ||
                            TextUtils.equals(Ltd_Service.videoUrl, NavigationActivity.currentPath)){

                        Toast.makeText(NavigationActivity.instance,"Video already Playing in Popup",Toast.LENGTH_LONG).show();
                    }
                    else {

                        NavigationActivity.popupCount++;
                        NavigationActivity.popup3StartCode = 400;
                        final Intent intent = new Intent(
                                NavigationActivity.instance, Ltd_Service3.class);
                        intent.putExtra("mode", "popup");
                        NavigationActivity.instance.startService(intent);
                        Toast.makeText(NavigationActivity.instance,"You can resize the Popup by Pinch/Zoom",Toast.LENGTH_LONG).show();


                    }

                }

            } else {
                // With one popup the same cap of 3 is checked, but starting Ltd_Defaultservice
                // with start code 100 does not raise popupCount here.
                if (NavigationActivity.popupCount == 3) {
                    // This is the same limit as in the multi-popup branch, with a different
                    // message.
                    Toast.makeText(NavigationActivity.instance, "Maximum limit over", Toast.LENGTH_LONG).show();
                } else {



                    // Ltd_Defaultservice keeps its path in videoUri. A match shows a short toast
                    // and starts nothing.
                    if(TextUtils.equals(Ltd_Defaultservice.videoUri, NavigationActivity.currentPath)){

                        Toast.makeText(NavigationActivity.instance,"Video already Playing in Popup",Toast.LENGTH_SHORT).show();
                    }
                    else {

                        // Only this start code is set here; popupCount and the launch flags stay
                        // unchanged.
                        NavigationActivity.defaultStartCode = 100;
                        final Intent intent = new Intent(
                                NavigationActivity.instance, Ltd_Defaultservice.class);
                        intent.putExtra("mode", "popup");
                        NavigationActivity.instance.startService(intent);
                        NavigationActivity.instance.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left);

                    }


                }
            }
        }



        // toggle the selection state of the clicked item
        if (adapter.activity.selectedPaths.contains(((VideoItem) MediaGridAdapter.items.get(position)).path)) {

            // The toggle runs after every tap, whichever launch branch ran. selectedCount follows
            // each add and remove, and the bucket id stays in selectedBucketIds only while every
            // item of this grid is selected.
            if (NavigationActivity.instance.selectedPaths.contains(((VideoItem) MediaGridAdapter.items.get(position)).path))
                NavigationActivity.instance.selectedPaths.remove(((VideoItem) MediaGridAdapter.items.get(position)).path);
            // selectedCount lives on the owning MediaBucketAdapter, so every cell of this folder's
            // grid shares it.
            adapter.owner.selectedCount--;

            // Example: with 4 items and selectedCount at 4, one deselect gives 3. Since 3 differs
            // from 4, the folder's bucket id leaves selectedBucketIds.
            if (MediaGridAdapter.items.size() != adapter.owner.selectedCount) {
                // The bucket id is removed by the index indexOf finds, and only when it is present.
                if (NavigationActivity.instance.selectedBucketIds.contains(adapter.bucketId))
                    NavigationActivity.instance.selectedBucketIds
                            .remove(NavigationActivity.instance.selectedBucketIds
                                    .indexOf(adapter.bucketId));
            }

        } else {

            // The contains check keeps selectedPaths free of duplicates.
            if (!NavigationActivity.instance.selectedPaths.contains(((VideoItem) MediaGridAdapter.items.get(position)).path))
                NavigationActivity.instance.selectedPaths.add(((VideoItem) MediaGridAdapter.items.get(position)).path);

            if (MediaGridAdapter.items.size() == adapter.maxCount) {
                NavigationActivity.instance.selectedBucketIds.remove(NavigationActivity.instance.pathView);
            }

            adapter.owner.selectedCount++;
            // Once the selected count reaches the item count, the whole grid counts as selected
            // and its bucket id is added once.
            if (MediaGridAdapter.items.size() == adapter.owner.selectedCount) {
                // Example: with 3 items, the third select brings selectedCount to 3, which equals
                // the size, so the bucket id is added; the contains check stops a second copy.
                if (!NavigationActivity.instance.selectedBucketIds.contains(adapter.bucketId))
                    NavigationActivity.instance.selectedBucketIds.add(adapter.bucketId);
            }

        }
    }
}
