package fotos.stranger.video.popup.ltd.player;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    VideoPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {

        // Stores the video's width and height in pixels.
        // PopupClickListener compares the height with 1080.
        MainActivity.videoFrameWidth = mediaPlayer.getVideoWidth();

        MainActivity.videoFrameHeight = mediaPlayer.getVideoHeight();
    }
}
