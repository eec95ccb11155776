/*
 * Reads duration and current position from Ltd_Service's videoView. It writes both as formatted
 * times to durationText and curPosText, and sets the seek bar from progressPercent of the two
 * values.
 */
package fotos.stranger.video.popup.floating.service;

/**
 * Same updater as ProgressUpdater, posting on progressHandler every 100 ms until removed from it.
 */
class ProgressUpdater2 implements Runnable {
    final Ltd_Service service;

    ProgressUpdater2(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        long maxPos = service.videoView.getDuration();
        long curPos = service.videoView.getCurrentPosition();
        service.durationText.setText(service.timeFormatter.formatDuration(maxPos));
        service.curPosText.setText(service.timeFormatter.formatDuration(curPos));
        service.seekBar.setProgress(service.timeFormatter.progressPercent(curPos, maxPos));
        service.progressHandler.postDelayed(this, 100);
    }
}
