/*
 * Steps back one item in MediaGridAdapter.items for Ltd_Service, using defaultMode as the index
 * and wrapping from the first item to the last. The chosen path becomes title and the static
 * videoUrl before the URI is loaded, the seek bar is reset and playback restarts.
 */
package fotos.stranger.video.popup.floating.service;

import android.net.Uri;
import android.view.View;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class PreviousClickListener2 implements View.OnClickListener {
    final Ltd_Service service;

    PreviousClickListener2(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // repeatMode 2, set by VideoErrorListener, lowers defaultMode once here and again below,
        // so defaultMode 3 plays index 1 and stores 1.
        if (service.repeatMode == 2) {
            service.defaultMode = service.defaultMode - 1;
        }
        if (service.defaultMode > 0) {
            try {
                Ltd_Service target = service;
                String path = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode - 1)).path;
                target.title = path;
                service.title = path;
                service.defaultMode = service.defaultMode - 1;
                Ltd_Service.videoUrl = service.title;
                service.videoView.setVideoURI(Uri.parse(service.title));
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
                service.scheduleProgressUpdate();
                return;
            } catch (Exception exception) {
                // A failure returns without falling through to the wrap.
                return;
            }
        }
        // Wrap around to the last item
        try {
            // From index 0 of 5 items this loads index 4; an empty list makes get(-1) throw and
            // leaves defaultMode unchanged, since it is assigned last.
            String path = ((VideoItem) MediaGridAdapter.items.get(MediaGridAdapter.items.size() - 1)).path;
            service.title = path;
            Ltd_Service.videoUrl = service.title;
            service.videoView.setVideoURI(Uri.parse(service.title));
            service.seekBar.setProgress(0);
            service.seekBar.setMax(100);
            service.videoView.start();
            service.scheduleProgressUpdate();
            service.defaultMode = MediaGridAdapter.items.size() - 1;
        } catch (Exception exception) {
        }
    }
}
