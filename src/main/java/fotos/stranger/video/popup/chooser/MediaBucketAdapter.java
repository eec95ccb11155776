/*
 * Lists video folders ("buckets") as a grid of cells and, when a folder is opened, loads that
 * folder's videos. getView builds each cell with a square thumbnail half the screen wide, the
 * folder name, and a checkbox whose state is recomputed from the host's selectedBucketIds.
 * queryVideos asks the video content provider for one folder's files, newest first. populateMedia
 * turns the rows into VideoItem objects and flags those already in the host's selectedPaths. With
 * a NavigationActivity host it also swaps the grid over to a MediaGridAdapter for that folder. The
 * Context must be either a NavigationActivity or a Ltd_HomeScreen, because every other case is
 * cast to Ltd_HomeScreen.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fotos.stranger.video.popup.ltd.media.loader.ImageLoadOptions;
import fotos.stranger.video.popup.ltd.media.loader.ThumbnailLoader;
import fotos.stranger.video.popup.ltd.media.MediaConstants;
import fotos.stranger.video.popup.ltd.media.VideoItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Two VideoItem types are in play here. Bucket entries are
 * fotos.stranger.video.popup.chooser.VideoItem, written fully qualified, while the plain VideoItem
 * import from ltd.media is used only for the per-file items built in populateMedia.
 */
public class MediaBucketAdapter extends ArrayAdapter {
    /**
     * Static, so it is shared by every instance. Each constructor call with a non-empty list
     * overwrites it, and readers elsewhere see whichever value was picked last.
     */
    public static int columnCount = 2;
    /**
     * Holds one flag per row of the most recent cursor, at the same index as the medias list built
     * from it. It is replaced with a fresh array on each populateMedia call that finds rows.
     */
    boolean[] selected;
    /**
     * Set only when getView inflates a new cell. Recycled cells reuse the value from the last
     * inflation.
     */
    private int screenWidth;
    /**
     * populateMedia only increments this and never clears it first. A second call adds its matches
     * to the earlier total.
     */
    int selectedCount = 0;
    int openBucketId = 0;
    /**
     * Raw list whose elements are cast to chooser.VideoItem everywhere. The same list object is
     * handed to the ArrayAdapter superclass, so setAllBucketTitle's insertions change what the
     * superclass holds too.
     */
    ArrayList buckets;
    Context context;
    private boolean multiSelect;
    LayoutInflater inflater;
    Context appContext;

    /**
     * Construction has side effects beyond storing fields. It sets a static field on
     * Ltd_HomeScreen, may re-pick the shared columnCount, and forces a NavigationActivity grid to
     * two columns.
     */
    public MediaBucketAdapter(Context context, int resource, ArrayList objects,
                              boolean multiSelect) {

        super(context, resource, objects);
        // This static assignment affects every reader of Ltd_HomeScreen.layoutMode, whichever host
        // this adapter is created for.
        Ltd_HomeScreen.layoutMode = 1;
        this.buckets = objects;
        this.context = context;
        this.multiSelect = multiSelect;
        inflater = LayoutInflater.from(this.context);
        appContext = context;
        // The guard is required because pickColumnCount never returns for an empty list. With a
        // size of 0, every draw from 1 to 3 fails its size check and the loop spins forever.
        if (buckets.size() >= 1)
            columnCount = pickColumnCount();
        // The NavigationActivity grid gets two columns whatever columnCount was just picked. Only
        // the static field reflects the random choice.
        if (this.context instanceof NavigationActivity) {

            ((NavigationActivity) this.context).gridView.setNumColumns(2);
        }


    }

    /**
     * The cursor must be non-null and include the "_data" column. A null cursor throws here, and
     * queryVideos catches that. Rows are copied into a list first so that selection flags and the
     * grid adapter share the same index order.
     */
    private void populateMedia(Cursor cur, String bucketName, int bucket_Id) {
        if (cur.getCount() > 0) {
            ArrayList<VideoItem> medias = new ArrayList<VideoItem>();
            for (int i = 0; i < cur.getCount(); i++) {

                // Moving by absolute position on each pass avoids relying on where the cursor was
                // left by an earlier read.
                cur.moveToPosition(i);
                // "_data" is the same column as MediaStore's DATA, which queryVideos puts in its
                // projection. Without it, getColumnIndex would return -1 and getString would
                // throw.
                String path = cur.getString(cur.getColumnIndex("_data")).toString();
                VideoItem media = new VideoItem(path, false);

                medias.add(media);

            }

            // Sized to the row count, so selected[a] matches medias.get(a). For example, 5 rows
            // with paths 2 and 4 in selectedPaths give {false,false,true,false,true} and add 2 to
            // selectedCount.
            selected = new boolean[cur.getCount()];
            // Only a NavigationActivity host gets its grid replaced. The new MediaGridAdapter
            // receives the file list, this adapter, and the folder's name and id. For other hosts,
            // only the flags are filled in.
            if (context instanceof NavigationActivity) {

                for (int a = 0; a < cur.getCount(); a++) {
                    if (((NavigationActivity) context).selectedPaths.contains(medias.get(a).path)) {
                        selected[a] = true;
                        selectedCount++;
                    }
                }

                ((NavigationActivity) context).gridAdapter = new MediaGridAdapter((NavigationActivity) context, 0, medias, false, this, bucketName, bucket_Id);
                ((NavigationActivity) context).gridView.setAdapter(((NavigationActivity) context).gridAdapter);


            } else {
                // This branch casts to Ltd_HomeScreen, so any other non-NavigationActivity host
                // throws ClassCastException, which queryVideos catches.
                for (int a = 0; a < cur.getCount(); a++) {
                    if (((Ltd_HomeScreen) context).selectedPaths.contains(medias.get(a).path)) {
                        selected[a] = true;
                        selectedCount++;
                    }
                }
            }

        } else {
            // The text is a literal string shown as written, not looked up from resources.
            Toast.makeText(context, "no_media_file_available",
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Ties the folder name and id together in one query. The name is bound as a selection
     * argument, so its characters can't alter the SQL. The id is an int concatenated into the
     * text, so it can only add digits and a sign.
     */
    final void queryVideos(String bucketName, int bucket_Id) {
        try {
            // For bucketName "Camera" and bucket_Id 42, this yields "bucket_display_name = ? And
            // bucket_id = 42" with arguments {"Camera"}.
            String condition = "bucket_display_name" + " = ?"
                    + " And " + MediaStore.Video.Media.BUCKET_ID + " = " + bucket_Id;
            String[] selectionArgs = {bucketName};
            // _ID is requested alongside DATA, but populateMedia reads only the "_data" column.
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
            // The resulting cursor is stored on the host's cursor field, replacing the previous
            // reference there. The host holds it from then on, and this method does not close it.
            // Rows come back sorted by DATE_TAKEN descending, so the newest video is first.
            if (context instanceof NavigationActivity) {
                ((NavigationActivity) context).cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, condition, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
                populateMedia(((NavigationActivity) context).cursor, bucketName, bucket_Id);
            } else {
                ((Ltd_HomeScreen) context).cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, condition, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
                populateMedia(((Ltd_HomeScreen) context).cursor, bucketName, bucket_Id);
            }

        } catch (Exception e) {
            // Any failure, including a null cursor, an unsupported host cast or a missing column,
            // is printed and swallowed. The grid is then left as it was.
            e.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    // Random column count from 1 to 3, never more than the number of buckets
    public int pickColumnCount() {
        // The expected number of draws depends on the list size. With 3 or more buckets the first
        // draw always passes. With 2, a draw of 3 is retried. With 1, only a draw of 1 passes,
        // taking about three draws on average.
        int num;
        while (true) {
            // A new Random is created on every iteration rather than reused.
            num = (new Random()).nextInt(3) + 1;
            if (this.buckets.size() >= num) {
                break;
            }
        }
        return num;
    }

    /**
     * Throws ClassCastException if the entry isn't a chooser.VideoItem, and
     * IndexOutOfBoundsException for an index outside 0..size-1.
     */
    public fotos.stranger.video.popup.chooser.VideoItem getBucket(int index) {
        return (fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(index);
    }

    /**
     * Scales by powers of 1024: under 1024 as "Byte", under 1024² as KB, under 1024³ as MB, and
     * otherwise as GB. An exact power prints without decimals, while any other value in range gets
     * two. For example, 1024 gives "1 KB", 1025 gives "1.00 KB" and 1536 gives "1.50 KB".
     */
    public String formatSize(long size) {
        String suffix = null;
        // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator may be a comma. Its default rounding is HALF_EVEN.
        DecimalFormat format = new DecimalFormat("0.00");
        // Values below 1024 are printed raw, including negatives. For example, 1023 gives "1023
        // Byte" and -5 gives "-5 Byte".
        if (size < 1024) {
            suffix = new StringBuilder(String.valueOf(size)).append(" Byte").toString();
        } else if (size < 1048576L) {
            if (size == 1024) {
                suffix = "1 KB";
            } else {
                suffix = new StringBuilder(String.valueOf(format.format((float) (((double) size) / 1024.0)))).append(" KB").toString();
            }
        } else if (size < 1073741824L) {
            if (size == 1048576) {
                suffix = "1 MB";
            } else {
                suffix = new StringBuilder(String.valueOf(format.format((float) (((double) size) / 1048576.0)))).append(" MB").toString();
            }
        } else if (size == 1073741824) {
            suffix = "1 GB";
        } else {
            // Above 1024³, the quotient goes through a float before formatting. For example,
            // 1610612736 becomes 1.5 and prints as "1.50 GB".
            suffix = new StringBuilder(String.valueOf(format.format((float) (((double) size) / 1.073741824E9)))).append(" GB").toString();
        }
        return suffix;
    }

    /**
     * Keeps exactly one ALL_BUCKETS entry, updating only its thumbnail path. Because the loop
     * stops at the first match, repeated calls reuse that entry and never insert a second. Any
     * bucket whose name is null makes equals throw here.
     */
    public void setAllBucketTitle(String thumbPath) {
        boolean found = false;
        int bucketsSize = this.buckets.size();
        for (int i = 0; i < bucketsSize; i++) {
            if (((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(i)).bucketName.equals(MediaConstants.ALL_BUCKETS)) {
                found = true;
                ((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(i)).path = thumbPath;
                break;
            }
        }

        // Without a match, a new entry with bucketId 0 is put at index 0. This shifts every
        // existing bucket down by one position.
        if (!found) {
            this.buckets.add(0, new fotos.stranger.video.popup.chooser.VideoItem(0, MediaConstants.ALL_BUCKETS, thumbPath, false));
        }
    }

    @Override
    public int getCount() {
        return this.buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return getBucket(position);
    }

    /**
     * The id is simply the position. After setAllBucketTitle inserts at the front, the same bucket
     * reports a different id.
     */
    @Override
    public long getItemId(int pos) {
        return (long) pos;
    }

    /**
     * Rebuilds every per-position setting on each call: size, thumbnail, listeners, name and
     * checked state. A recycled cell therefore carries nothing over from the position it showed
     * before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout ll = null;
        BucketRowHolder rowHolder = null;
        // Reuses the incoming view only if it is a FrameLayout. Any other view, or null, leads to
        // a freshly inflated cell.
        if (!(convertView == null || !(convertView instanceof FrameLayout))) {
            // A tagged view already carries its holder. An untagged FrameLayout is not adopted; a
            // new cell is inflated in its place.
            if (convertView.getTag() != null) {
                rowHolder = (BucketRowHolder) convertView.getTag();
                // The layout must place the thumbnail directly inside a LinearLayout, or this cast
                // fails.
                ll = (LinearLayout) rowHolder.thumbnail.getParent();
            } else {
                this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
                convertView = this.inflater.inflate(R.layout.view_grid_bucket_item_media_chooser, parent, false);
                rowHolder = new BucketRowHolder(this);
                rowHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
                rowHolder.nameLabel = (TextView) convertView.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
                rowHolder.checkBox = (CheckedTextView) convertView.findViewById(R.id.checkBoxbucket);
                View sc1 = (View) parent.getParent();
                ll = (LinearLayout) rowHolder.thumbnail.getParent();
                convertView.setTag(rowHolder);
            }
        } else {
            this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
            convertView = this.inflater.inflate(R.layout.view_grid_bucket_item_media_chooser, parent, false);
            rowHolder = new BucketRowHolder(this);
            rowHolder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
            rowHolder.nameLabel = (TextView) convertView.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
            rowHolder.checkBox = (CheckedTextView) convertView.findViewById(R.id.checkBoxbucket);
            View sc1 = (View) parent.getParent();
            ll = (LinearLayout) rowHolder.thumbnail.getParent();
            convertView.setTag(rowHolder);
        }
        // This cast also depends on the thumbnail's parent being a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rowHolder.thumbnail.getLayoutParams();
        // The cell is always square at half the screen width, whatever columnCount holds. For
        // example, a 1080-pixel-wide screen gives a 540×540 thumbnail.
        params.width = this.screenWidth / 2;
        params.height = this.screenWidth / 2;
        rowHolder.thumbnail.setLayoutParams(params);

        // A new loader is started on each bind, requesting the bucket's path at the same
        // half-width size used for the view.
        new ThumbnailLoader(this.context, rowHolder.thumbnail, false, this.screenWidth / 2, this)
                .load(ImageLoadOptions.DEFAULT_OPTIONS, new String[]{((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(position)).path.toString()});

        // Listeners are replaced on every bind so that a recycled cell reports its current
        // position rather than an old one.
        ll.setOnClickListener(new BucketClickListener(this, position));
        rowHolder.checkBox.setOnClickListener(new BucketSelectListener(this, rowHolder, position));


        rowHolder.nameLabel.setText(((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(position)).bucketName);
        // The checked state is set explicitly in both directions. A reused CheckedTextView would
        // otherwise keep the state from its previous position. Membership is tested on the
        // bucket's bucketId in the host's selectedBucketIds.
        if (this.context instanceof NavigationActivity) {
            if (((NavigationActivity) this.context).selectedBucketIds.contains(((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(position)).bucketId)) {
                rowHolder.checkBox.setChecked(true);
            } else {
                rowHolder.checkBox.setChecked(false);
            }
        } else {
            if (((Ltd_HomeScreen) this.context).selectedBucketIds.contains(((fotos.stranger.video.popup.chooser.VideoItem) this.buckets.get(position)).bucketId)) {
                rowHolder.checkBox.setChecked(true);
            } else {
                rowHolder.checkBox.setChecked(false);
            }
        }
        return convertView;
    }
}
