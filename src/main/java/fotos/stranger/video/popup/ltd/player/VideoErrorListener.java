/*
 * Handles a playback error by showing an unsupported-format toast. It then either moves on to the
 * next grid item when shuffleEnabled is set, or closes the player activity.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final MainActivity activity;

    VideoErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    public boolean onError(MediaPlayer media, int what, int extra) {
        Context context = activity.getApplicationContext();
        CharSequence text = "Unsupported Video Format. Pl. Select another Video";
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        if(activity.shuffleEnabled)
        {
           try {
                // The index is raised before the lookup and never wraps. Example: with 3 items at
                // index 2, the index becomes 3, get(3) throws, the exception is swallowed and
                // nothing new plays.
                activity.currentIndex++;
                MainActivity.lastVideoPath = MediaGridAdapter.items
                        .get(activity.currentIndex).path;
                MainActivity.videoPath=MainActivity.lastVideoPath;
                Uri u = Uri.parse(MainActivity.lastVideoPath);
                
                if(MainActivity.settings.isLogFlag())
                Log.i("shuffle url=", MainActivity.lastVideoPath);
                
                MainActivity.videoView.setVideoURI(u);
                
                activity.seekBar.setProgress(0);
                activity.seekBar.setMax(MainActivity.videoView.getDuration());
                MainActivity.videoView.start();
                activity.scheduleProgressUpdate();
           } catch(Exception ex) {                
               
           }
        } else {
             activity.finish();
           }

         // Returning true marks the error as handled, so the media player does not go on to call
         // the completion listener.
         return true;
     }
}
