package fotos.stranger.video.popup.ltd.player;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    final MainActivity activity;

    RewindClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {

        int currentPos = MainActivity.videoView.getCurrentPosition();

        // The seek is clamped at zero. Example: at 3000 ms with a 5000 ms step, it seeks to 0
        // without the press feedback or pressState 3.
        if (currentPos - activity.rewindStep >= 0) {
            MainActivity.videoView.seekTo(currentPos - activity.rewindStep);
            activity.setRewindTouchListener(activity.rewindButton);

            activity.pressState = 3;
        } else {
            MainActivity.videoView.seekTo(0);
        }

    }
}
