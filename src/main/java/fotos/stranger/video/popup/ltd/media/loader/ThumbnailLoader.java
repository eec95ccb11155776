package fotos.stranger.video.popup.ltd.media.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import fotos.stranger.video.popup.chooser.MediaBucketAdapter;

import java.util.concurrent.Executor;

/**
 * Makes the thumbnail of one video file off the UI thread, scaled to a square of the cell size,
 * and sets it on the given ImageView. A file with no thumbnail leaves the view as it is.
 */
public class ThumbnailLoader extends AsyncTask<String, Void, Bitmap>
{
    ImageView imageView;
    int size;

    /**
     * The context, the scrolling flag and the bucket adapter of the callers are not needed to make
     * the thumbnail.
     */
    public ThumbnailLoader(Context context, ImageView imageView, boolean scrolling, int size, MediaBucketAdapter adapter)
    {
        this.imageView = imageView;
        this.size = size;
    }

    /**
     * Starts the work on the executor of the options; paths[0] is the video file.
     */
    public void load(Executor options, String... paths)
    {
        executeOnExecutor(options, paths);
    }

    @Override
    protected Bitmap doInBackground(String... paths)
    {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(paths[0], MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null)
        {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, size, size);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
        }
    }
}
