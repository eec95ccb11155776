/*
 * Binds one folder's video files to a two-column grid, where each cell shows a square thumbnail,
 * the file name and a readable size. The constructor puts its list in the static
 * MediaGridAdapter.items, and the count, item and view methods and the click listeners all read
 * that static list, so the items of the most recently constructed adapter are what every reader
 * sees. Thumbnail taps go to a GridItemClickListener that holds the cell's position.
 */
package fotos.stranger.video.popup.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fotos.stranger.video.popup.ltd.media.VideoItem;
import fotos.stranger.video.popup.ltd.media.loader.ImageLoadOptions;
import fotos.stranger.video.popup.ltd.media.loader.ThumbnailLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class MediaGridAdapter2 extends ArrayAdapter {
    private String folderName;
    MediaBucketAdapter owner;
    NavigationActivity activity;
    LayoutInflater inflater;
    /**
     * Starts at 0; GridItemClickListener compares it with the item count when a cell is selected.
     */
    int maxCount = 0;
    private boolean showAds;
    int bucketId;
    /**
     * Set from the display width whenever a cell view is inflated; reused cells rely on the last
     * stored value.
     */
    private int screenWidth;
    public int randomCount=1;

    public MediaGridAdapter2(NavigationActivity context, int resource, List items, boolean showAds,
                             MediaBucketAdapter owner, String folderName,int bucketId) {

        super(context, resource, items);
        // the item list is shared through MediaGridAdapter
        MediaGridAdapter.items = items;
        this.activity = context;
        this.showAds = showAds;
        this.owner = owner;
        this.folderName = folderName;
        this.bucketId=bucketId;
        inflater = LayoutInflater.from(activity);

        // pickRandomCount could never return on an empty list, so it runs only when there is at
        // least one item; otherwise randomCount stays 1.
        if(MediaGridAdapter.items.size()>=1){

            randomCount = pickRandomCount();

        }

        activity.gridView.setNumColumns(2);
    }

    /**
     * Draws values from 1 to 3 until one fits the list size. With 2 items, a draw of 3 is retried,
     * so 1 or 2 comes back.
     */
    public int pickRandomCount() {
        int value;
        do value = new Random().nextInt(3) + 1;
        while (MediaGridAdapter.items.size() < value);
        return  value;
    }

    public VideoItem getMediaItem(int position) {

        VideoItem mediaItem = (VideoItem) MediaGridAdapter.items.get(position);

        return mediaItem;
    }

    /**
     * Uses 1024-based units with two decimals. For example, 1536 gives 1.50 KB and 500 gives 500
     * Byte, while exact values such as 1024 return whole labels like 1 KB.
     */
    public String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024)
            return "" + size + " Byte";
        if (size < 1024 * 1024) {
            if (size == 1024)
                return "1 KB";
            return df.format((float) (size / 1024.0)) + " KB";
        }
        if (size < 1024 * 1024 * 1024) {
            if (size == 1024 * 1024)
                return "1 MB";
            return df.format((float) (size / (1024.0 * 1024.0))) + " MB";
        }
        if (size == 1024 * 1024 * 1024)
            return "1 GB";
        return df.format((float) (size / (1024.0 * 1024.0 * 1024.0))) + " GB";
    }

    @Override
    public int getCount() {
        return MediaGridAdapter.items.size();
    }

    public Object getItem(int position) {
        return getMediaItem(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View existingView, ViewGroup parent) {

        GridViewHolder holder = null;

        // A recycled view is reused only if it is one of the two layout types and already carries
        // a holder; otherwise a newly inflated cell replaces it.
        if (existingView != null
                && ((existingView instanceof RelativeLayout) || (existingView instanceof LinearLayout))) {

            if (existingView.getTag() != null) {
                holder = (GridViewHolder) existingView.getTag();
            } else {
                screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                existingView = inflater.inflate(R.layout.view_grid_item_media_chooser_ad, parent, false);
                holder = new GridViewHolder(this);
                holder.imageView = (ImageView) existingView
                        .findViewById(R.id.imageViewFromMediaChooserGridItemRowView);
                holder.nameView = (TextView) existingView
                        .findViewById(R.id.txtName);
                holder.sizeView = (TextView) existingView
                        .findViewById(R.id.txtSize);
                existingView.setTag(holder);
            }
        } else {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            existingView = inflater.inflate(R.layout.view_grid_item_media_chooser_ad, parent, false);
            holder = new GridViewHolder(this);
            holder.imageView = (ImageView) existingView
                    .findViewById(R.id.imageViewFromMediaChooserGridItemRowView);
            holder.nameView = (TextView) existingView
                    .findViewById(R.id.txtName);
            holder.sizeView = (TextView) existingView
                    .findViewById(R.id.txtSize);


            existingView.setTag(holder);
        }

        try {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // Width and height both become half the screen width. If the params are not
            // LinearLayout params, the exception is ignored and the inflated size stays.
            layoutParams.width = screenWidth / 2;
            layoutParams.height = screenWidth / 2;
            holder.imageView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }




        try {
            File f = new File(((VideoItem) MediaGridAdapter.items.get(position)).path);

            // File.length reports 0 for a missing file, so only an exception, such as a null path,
            // leads to the 0 byte text, and then the name is not set.
            holder.sizeView.setText(formatFileSize(f.length()));
            holder.nameView.setText(f.getName());
        } catch (Exception e) {
            holder.sizeView.setText("0 byte");
        }


        new ThumbnailLoader(activity, holder.imageView, false, screenWidth / 2, owner).load(ImageLoadOptions.DEFAULT_OPTIONS, new String[]{
                ((VideoItem) MediaGridAdapter.items.get(position)).path.toString()
        });

        // A fresh listener is attached on every bind, so a recycled view reports its current
        // position.
        holder.imageView.setOnClickListener(new GridItemClickListener(this,position));

        return existingView;
    }
}
