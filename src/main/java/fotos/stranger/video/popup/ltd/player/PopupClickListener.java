/*
 * Handles the popup button. It picks a floating popup service to start for the current video, or
 * shows a toast saying why none starts, then always closes the player activity. With multiple view
 * enabled, the first, second and third launch flags choose Ltd_Service, Ltd_Service2 or
 * Ltd_Service3, and each start is counted in NavigationActivity.popupCount. Otherwise it starts
 * Ltd_Defaultservice without counting. Each started service gets the extra mode=fullscreen, and
 * its start code field is set first.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.floating.service.Ltd_Defaultservice;
import fotos.stranger.video.popup.floating.service.Ltd_Service;
import fotos.stranger.video.popup.floating.service.Ltd_Service2;
import fotos.stranger.video.popup.floating.service.Ltd_Service3;

class PopupClickListener implements View.OnClickListener {
    final MainActivity activity;

    PopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!MainActivity.inPopup) {
            activity.popupButton.setBackgroundResource(R.drawable.ltd_btn_popup_tab_green);
        }

        if (MainActivity.settings.isMultipleView() == true) {
            // Three counted popups is the cap: at exactly 3, no popup starts and only the toast is
            // shown.
            if (NavigationActivity.popupCount == 3) {
                Context context = activity.getApplicationContext();
                CharSequence text = "Maximum Of 3 Popups Allowed";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            } else {
                // The launch flags are checked in order, so when several are set the first one
                // wins. With none set, nothing starts and no toast appears.
                if (NavigationActivity.firstLaunch == true) {
                    // When videoUrl matches the current path, no popup starts and no toast is
                    // shown, because this branch is empty.
                    if (Ltd_Service.videoUrl == MainActivity.videoPath) {

                    } else {
                        NavigationActivity.popupCount++;
                        NavigationActivity.popupStartCode = 200;
                        Intent i = new Intent(activity, Ltd_Service.class);
                        i.putExtra("mode", "fullscreen");
                        activity.startService(i);
                        Context context = activity.getApplicationContext();
                        CharSequence text = "You can resize the Popup by Pinch/Zoom";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();

                    }
                } else if (NavigationActivity.secondLaunch == true) {
                    // A height of exactly 1080, as stored by VideoPreparedListener when the video
                    // was prepared, blocks a second popup.
                    if (MainActivity.videoFrameHeight == 1080) {
                        Context context = activity.getApplicationContext();
                        CharSequence text = "Only one Popup allowed ";
                        int duration = Toast.LENGTH_SHORT;

                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    } else {
                        // A second popup is refused if either the first or the second popup
                        // service already holds this path.
                        if (Ltd_Service.videoUrl == MainActivity.videoPath
                                || Ltd_Service2.videoUrl == MainActivity.videoPath) {
                            Context context = activity.getApplicationContext();
                            CharSequence text = "Video already Playing in Popup";
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, text, duration);
                            toast.show();
                        } else {
                            NavigationActivity.popupCount++;
                            NavigationActivity.popup2StartCode = 300;
                            Intent i = new Intent(activity, Ltd_Service2.class);
                            i.putExtra("mode", "fullscreen");
                            activity.startService(i);
                            Context context = activity.getApplicationContext();
                            CharSequence text = "You can resize the Popup by Pinch/Zoom";
                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(context, text, duration);
                            toast.show();
                        }
                    }
                } else if (NavigationActivity.thirdLaunch == true) {

                    // The third launch checks the stored paths of all three services before
                    // starting Ltd_Service3.
                    if (Ltd_Service3.currentVideoUri == MainActivity.videoPath
                            || Ltd_Service2.videoUrl == MainActivity.videoPath
                            || Ltd_Service.videoUrl == MainActivity.videoPath) {
                        Context context = activity.getApplicationContext();
                        CharSequence text = "Video already Playing in Popup";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    } else {
                        NavigationActivity.popupCount++;
                        NavigationActivity.popup3StartCode = 400;
                        Intent i = new Intent(activity, Ltd_Service3.class);
                        i.putExtra("mode", "fullscreen");
                        activity.startService(i);
                        Context context = activity.getApplicationContext();
                        CharSequence text = "You can resize the Popup by Pinch/Zoom";
                        int duration = Toast.LENGTH_LONG;
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();
                    }
                }
            }
        } else {
            // Without multiple view, the same cap of 3 still applies, though this branch never
            // raises popupCount.
            if (NavigationActivity.popupCount == 3) {
                Context context = activity.getApplicationContext();
                CharSequence text = "Maximum limit over";
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            } else if (Ltd_Defaultservice.videoUri == MainActivity.videoPath) {
                Context context = activity.getApplicationContext();
                CharSequence text = "Video already Playing in Popup";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            } else {
                NavigationActivity.defaultStartCode = 100;
                Intent i = new Intent(activity, Ltd_Defaultservice.class);
                i.putExtra("mode", "fullscreen");
                activity.startService(i);
            }
        }

        // This runs after every branch, refusals included, so the player activity closes even when
        // no popup was started.
        activity.finish();
    }
}
