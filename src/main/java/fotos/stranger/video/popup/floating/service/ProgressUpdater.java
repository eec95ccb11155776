package fotos.stranger.video.popup.floating.service;

/**
 * Refreshes both time texts and the bar, then re-posts itself on hideHandler every 100 ms. It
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
        service.maxPosView.setText(service.timeFormatter.format(maxPos));
        service.curPosView.setText(service.timeFormatter.format(curPos));
        service.seekBar.setProgress(service.timeFormatter.toProgress(curPos, maxPos));
        service.hideHandler.postDelayed(this, 100);
    }
}
