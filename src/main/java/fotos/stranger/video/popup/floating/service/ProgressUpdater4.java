/*
 * Refreshes the popup's total-time and elapsed-time labels and its seek bar from the video view.
 * It then reposts itself on progressHandler after 100 ms, so it keeps repeating until that
 * callback is removed from the handler.
 */
package fotos.stranger.video.popup.floating.service;

class ProgressUpdater4 implements Runnable {
    final Ltd_Service3 service;

    ProgressUpdater4(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void run() {
        long duration = service.videoView.getDuration();
        long currentPosition = service.videoView.getCurrentPosition();

        // Update time display
        service.maxPosText.setText(service.timeFormatter.formatDuration(duration));
        service.currentPosText.setText(service.timeFormatter.formatDuration(currentPosition));

        // Update seek bar
        service.seekBar.setProgress(service.timeFormatter.progressPercent(currentPosition, duration));

        // Schedule next update
        service.progressHandler.postDelayed(this, 100);
    }
}
