package fotos.stranger.video.popup.floating.service;

/**
 * Refreshes both time texts and the bar, then re-posts itself on progressHandler every 100 ms. It
 * stops only when removed from that handler.
 */
class ProgressUpdater implements Runnable {
    final Ltd_AppopenService service;

    ProgressUpdater(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void run() {
        long maxPos = service.videoView.getDuration();
        long curPos = service.videoView.getCurrentPosition();
        service.maxPosView.setText(service.timeFormatter.formatDuration(maxPos));
        service.curPosView.setText(service.timeFormatter.formatDuration(curPos));
        service.seekBar.setProgress(service.timeFormatter.progressPercent(curPos, maxPos));
        service.progressHandler.postDelayed(this, 100);
    }
}
