package fotos.stranger.video.popup.floating.service;

/**
 * Re-posts itself every 100 ms until it is removed from progressHandler.
 */
class ProgressUpdater4 implements Runnable {
    final Ltd_Service3 service;

    ProgressUpdater4(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void run() {
        // Both values are in milliseconds from VideoView.
        long duration = service.videoView.getDuration();
        long currentPosition = service.videoView.getCurrentPosition();

        // Update time display
        service.totalTimeText.setText(service.timeUtils.formatTime(duration));
        service.currentTimeText.setText(service.timeUtils.formatTime(currentPosition));

        // Update seek bar
        service.seekBar.setProgress(service.timeUtils.computeProgress(currentPosition, duration));

        // Schedule next update
        service.progressHandler.postDelayed(this, 100);
    }
}
