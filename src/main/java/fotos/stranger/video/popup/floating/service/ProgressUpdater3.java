/*
 * Refreshes Ltd_Service2's duration and position labels and its seek bar from the video view, then
 * reposts itself on progressHandler every 100 ms, so one post starts a repeating loop.
 */
package fotos.stranger.video.popup.floating.service;

class ProgressUpdater3 implements Runnable {
    final Ltd_Service2 service;

    ProgressUpdater3(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        // durationText gets the duration and curPosText gets the position.
        long duration = service.videoView.getDuration();
        long position = service.videoView.getCurrentPosition();
        service.durationText.setText(service.timeFormatter.formatDuration(duration));
        service.curPosText.setText(service.timeFormatter.formatDuration(position));
        service.seekBar.setProgress(service.timeFormatter.progressPercent(position, duration));
        service.progressHandler.postDelayed(this, 100L);
    }
}
