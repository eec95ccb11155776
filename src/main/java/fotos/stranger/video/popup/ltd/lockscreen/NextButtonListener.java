package fotos.stranger.video.popup.ltd.lockscreen;

import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;

import java.io.File;

/**
 * Plays the next item of the grid's list on the shared player, as the notification's next button
 * does. At the last item nothing happens.
 */
class NextButtonListener implements View.OnClickListener {
  final lockscreen activity;
  
  NextButtonListener(lockscreen lockscreen) {
    activity = lockscreen;
  }
  
  @Override
  public void onClick(View view) {
    if (activity.currentIndex < MediaGridAdapter.items.size() - 1) {
      try {
        String path = MediaGridAdapter.items.get(activity.currentIndex + 1).path;
        activity.currentIndex++;
        lockscreen.mediaPlayer.release();
        // The static player and path are both replaced, so MainActivity.onStart resumes this file.
        lockscreen.mediaPlayer = MediaPlayer.create(activity, Uri.parse(path));
        lockscreen.mediaPath = path;
        lockscreen.mediaPlayer.setLooping(false);
        lockscreen.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity));
        lockscreen.mediaPlayer.start();
        
        ((TextView) activity.findViewById(fotos.stranger.video.popup.chooser.R.id.textSongName))
            .setText(new File(path).getName());
        ((ImageView) activity.findViewById(fotos.stranger.video.popup.chooser.R.id.imageViewAlbumArt))
            .setImageBitmap(ThumbnailUtils.createVideoThumbnail(path,
                MediaStore.Images.Thumbnails.MICRO_KIND));
        activity.playButton.setBackgroundResource(fotos.stranger.video.popup.chooser.R.drawable
            .ltd_btn_lock_screen_pause);
      } catch (Exception e) {
      }
    }
  }
}
