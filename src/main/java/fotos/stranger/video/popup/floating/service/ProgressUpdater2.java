package fotos.stranger.video.popup.floating.service;

/**
 * Same updater as ProgressUpdater, posting on updateHandler every 100 ms until removed from it.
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
        service.durationText.setText(service.timeFormatter.format(maxPos));
        service.curPosText.setText(service.timeFormatter.format(curPos));
        service.seekBar.setProgress(service.timeFormatter.toProgress(curPos, maxPos));
        service.updateHandler.postDelayed(this, 100);
    }
}
