/*
 * Skips to the next video in MediaGridAdapter.items for Ltd_Service, using defaultMode as the
 * current index and wrapping to the first item after the last. Each switch sets title and the
 * static videoUrl, loads the URI, resets the seek bar, shows the pause icon, starts playback and
 * schedules progress updates.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class NextClickListener2 implements View.OnClickListener {
    final Ltd_Service service;

    NextClickListener2(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // With 3 items, defaultMode 0 or 1 steps forward; defaultMode 2 fails 2 < 2 and wraps to
        // index 0.
        if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
            try {
                Ltd_Service target = service;
                String path = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                target.title = path;
                service.title = path;
                service.defaultMode = service.defaultMode + 1;
                Ltd_Service.videoUrl = service.title;
                service.videoView.setVideoURI(Uri.parse(service.title));
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.videoView.start();
                service.scheduleProgressUpdate();
                return;
            } catch (Exception exception) {
                // A failure here returns without trying the wrap.
                return;
            }
        }
        // Wrap around to the first item
        try {
            // On an empty list get(0) throws, and the catch leaves the current video as it was.
            service.title = ((VideoItem) MediaGridAdapter.items.get(0)).path;
            service.defaultMode = 0;
            Uri uri = Uri.parse(service.title);
            Ltd_Service.videoUrl = service.title;
            service.videoView.setVideoURI(uri);
            service.seekBar.setProgress(0);
            service.seekBar.setMax(100);
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            service.videoView.start();
            service.scheduleProgressUpdate();
        } catch (Exception exception) {
        }
    }
}
