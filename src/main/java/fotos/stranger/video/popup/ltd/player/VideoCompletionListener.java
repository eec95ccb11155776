/*
 * When a video ends with shuffleEnabled set, loads the next grid item in list order, wrapping to
 * the first after the last, then starts it and restarts progress updates. Either way, the play
 * button background is then set from shuffleEnabled.
 */
package fotos.stranger.video.popup.ltd.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    VideoCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {

        if(activity.shuffleEnabled)
        {
            // A next item exists only while currentIndex is below the last index. Example: with 4
            // items, index 2 plays item 3, while index 3 falls to the wrap branch.
            if (activity.currentIndex < MediaGridAdapter.items.size() - 1) {
                try {
                    // The path is read before currentIndex increments, so a failed lookup leaves
                    // the index unchanged.
                    MainActivity.lastVideoPath = MediaGridAdapter.items
                            .get(activity.currentIndex + 1).path;
                    // videoPath is kept equal to lastVideoPath, so code that reads videoPath, such
                    // as PlayAudio, sees the new item.
                    MainActivity.videoPath = MainActivity.lastVideoPath;
                    activity.currentIndex++;
                    Uri u = Uri.parse(MainActivity.lastVideoPath);
                    
                    // The path is logged only when the log flag in settings is on.
                    if(MainActivity.settings.isLogFlag())
                    Log.i("shuffle url=", MainActivity.lastVideoPath);
                    
                    MainActivity.videoView.setVideoURI(u);
                    activity.seekBar.setProgress(0);
                    // ProgressUpdater sets the maximum again from getDuration on every tick, so
                    // this value is refreshed once updates run.
                    activity.seekBar.setMax(MainActivity.videoView.getDuration());
                    MainActivity.videoView.start();
                    activity.scheduleProgressUpdate();
                } catch (Exception ex) {  } 
            } else {

                try {
                    // With an empty list, get(0) throws before currentIndex or videoPath change,
                    // and the exception is swallowed.
                    MainActivity.lastVideoPath = MediaGridAdapter.items.get(0).path;
                    activity.currentIndex = 0;
                    MainActivity.videoPath = MainActivity.lastVideoPath;
                    Uri u = Uri.parse(MainActivity.lastVideoPath);
                    
                    if(MainActivity.settings.isLogFlag())
                    Log.i("shuffle url=", MainActivity.lastVideoPath);
                    
                    MainActivity.videoView.setVideoURI(u);
                    activity.seekBar.setProgress(0);
                    activity.seekBar.setMax(MainActivity.videoView.getDuration());
                    MainActivity.videoView.start();
                    activity.scheduleProgressUpdate();
                } catch(Exception ex) { }
               
            }
        }
        // This runs after either branch, so the play button background always follows
        // shuffleEnabled: ltd_btn_new_pos when on, ltd_btn_new_ply when off.
        if(activity.shuffleEnabled)
            activity.playButton.setBackgroundResource(R.drawable.ltd_btn_new_pos);
        else {
            activity.playButton.setBackgroundResource(R.drawable.ltd_btn_new_ply);
        }
    }
}
