package fotos.stranger.video.popup.floating.service;

/**
 * Refreshes the time labels and seek bar, then reposts itself every 100 ms on progressHandler. It
 * keeps running until its callbacks are removed.
 */
class ProgressUpdater5 implements Runnable {
    final Ltd_Defaultservice service;

    ProgressUpdater5(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void run() {
        long duration = (long)this.service.videoView.getDuration();
        long currentPosition = (long)this.service.videoView.getCurrentPosition();
        this.service.maxPosView.setText(this.service.timeFormatter.formatDuration(duration));
        this.service.curPosView.setText(this.service.timeFormatter.formatDuration(currentPosition));
        this.service.seekBar.setProgress(this.service.timeFormatter.progressPercent(currentPosition, duration));
        this.service.progressHandler.postDelayed(this, 100L);
    }
}
