/*
 * Refreshes the seek bar and the position and duration labels from the video view, then reposts
 * itself on the activity handler every 100 ms.
 */
package fotos.stranger.video.popup.ltd.player;

class ProgressUpdater implements Runnable {
    final MainActivity activity;

    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {

        activity.seekBar.setMax(MainActivity.videoView.getDuration());
        activity.seekBar.setProgress(MainActivity.videoView.getCurrentPosition());
        long currentPosition = MainActivity.videoView.getCurrentPosition();
        activity.maxPosView.setText(activity.timeUtils.formatDuration(MainActivity.videoView.getDuration()));
        activity.curPosView.setText(activity.timeUtils
                .formatDuration(currentPosition));
        // Because it reposts itself, a single post keeps it running until the callback is removed
        // from the handler.
        activity.handler.postDelayed(this, 100);
    }
}
