/*
 * Recovers from a playback error in Ltd_Service. It sets repeatMode to 2, which
 * PreviousClickListener2 reads, then reloads the current item for 1080-high videos or moves to the
 * next item otherwise. When the last item fails, the popup closes.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;
import android.net.Uri;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.ltd.media.VideoItem;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final Ltd_Service service;

    VideoErrorListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true on every path tells MediaPlayer the error was handled, so its completion
        // listener is not called for this error.
        service.repeatMode = 2;
        // For 1080-high videos the current item is retried, otherwise the next one is played
        if (Ltd_Service.videoHeight == 1080) {
            try {
                Ltd_Service target = service;
                // defaultMode is used as it stands, so the same list entry is loaded again from
                // the start.
                String path = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode)).path;
                target.title = path;
                service.title = path;
                Uri uri = Uri.parse(service.title);
                Ltd_Service.videoUrl = service.title;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                return true;
            } catch (Exception exception) {
                return true;
            }
        }
        // With 4 items, defaultMode 2 moves to index 3; defaultMode 3 fails 3 < 3 and the popup
        // closes.
        if (service.defaultMode < MediaGridAdapter.items.size() - 1) {
            try {
                Ltd_Service target = service;
                String path = ((VideoItem) MediaGridAdapter.items.get(service.defaultMode + 1)).path;
                target.title = path;
                service.title = path;
                service.defaultMode = service.defaultMode + 1;
                Uri uri = Uri.parse(service.title);
                Ltd_Service.videoUrl = service.title;
                service.videoView.setVideoURI(uri);
                service.seekBar.setProgress(0);
                service.seekBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                return true;
            } catch (Exception exception) {
                return true;
            }
        }
        // This path has no try, so a failure in stopSelf or removeView propagates out of onError.
        Ltd_Service.videoUrl = null;
        service.stopSelf();
        service.windowManager.removeView(service.popupView);
        return true;
    }
}
