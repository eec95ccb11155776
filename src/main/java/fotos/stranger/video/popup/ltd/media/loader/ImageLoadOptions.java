package fotos.stranger.video.popup.ltd.media.loader;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * How a ThumbnailLoader runs: the executor its background work is handed to.
 */
public class ImageLoadOptions
{
    /** Thumbnails are made in parallel on the shared AsyncTask pool. */
    public static final Executor DEFAULT_OPTIONS = AsyncTask.THREAD_POOL_EXECUTOR;
}
