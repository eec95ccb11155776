package fotos.stranger.video.popup.ltd.player;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    VideoPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {

        // Stores the video's width in sdkLevel and its height in audioFormatCode, both in pixels.
        // PopupClickListener compares the height with 1080.
        MainActivity.sdkLevel = mediaPlayer.getVideoWidth();
        
        MainActivity.settings.isLogFlag();
        
        MainActivity.audioFormatCode = mediaPlayer.getVideoHeight();
        
        MainActivity.settings.isLogFlag();

    }
}
