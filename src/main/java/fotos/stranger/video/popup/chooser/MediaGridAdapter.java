/*
 * Feeds a three-column grid of videos for one bucket, showing each video's thumbnail, file size
 * and check state. The video list sits in a static field that each new adapter replaces.
 * CheckClickListener and ThumbClickListener index into that static list with the position bound in
 * getView, so they act on the newest adapter's list. The activity's selectedPaths decides each
 * check box, and the listeners update the owner's selected array and selectedCount.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fotos.stranger.video.popup.ltd.media.VideoItem;
import fotos.stranger.video.popup.ltd.media.loader.ImageLoadOptions;
import fotos.stranger.video.popup.ltd.media.loader.ThumbnailLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public  class MediaGridAdapter extends ArrayAdapter
{



	
	  /** The values. */
	  public static List<VideoItem> items = null;
	  
	  /** The context. */
	  Context context;
	  
	  /** The inflater. */
	  LayoutInflater inflater; 
	  int bucketId;
	  /** The activity. */
	  NavigationActivity activity;
	   public static int sessionCount = 0;
	   
	   private int itemSize = 0;
	   
	   private boolean showChecks;
	   
	   /**
	    * Written by ThumbClickListener with the last tapped position.
	    */
	   public static int tappedPosition = 0;
	   int firstVisible = 0;
	   /**
	    * Gets the media item.
	    * 
	    * @param position the position
	    * 
	    * @return the item
	    */
	   public VideoItem getMedia(int position) {
	      return ((VideoItem) items.get(position));
	   }
	   /**
	    * Format size.
	    * 
	    * @param size the size
	    * 
	    * @return the string
	    */
	   public String formatSize(long size) {
	        // Picks the unit by range and prints two decimals, except for exact powers. For
	        // example, 500 gives "500 Byte", 1024 gives "1 KB", 1536 gives "1.50 KB", 1048576
	        // gives "1 MB" and 3221225472 gives "3.00 GB".
	        String suf = "KB";
	        double dec = (double) size / (double)1024.0;
	        DecimalFormat df = new DecimalFormat("0.00");
	        if (size < 1024) {
	            suf = " Byte";
	            return size + suf;	            
	        }
	        else if(size < 1024*1024){
	            if(size == 1024){
	                suf = "1 KB";
	                return  suf;
	            }
	            suf = " KB";
	             dec = (double) size / (double)1024.0;
	            dec = (float) dec;
	            return df.format(dec) + suf;
	        }
	        else if(size < 1024*1024*1024){
	            if(size == 1024 * 1024){
	                suf = "1 MB";
	                return  suf;
	            }
	            suf = " MB";
	            dec = (double) size / (double)(1024*1024);
	            dec = (float) dec;
	            return df.format(dec) + suf;	        
	        }else{
	            if(size == 1024 * 1024 * 1024){
	                suf = "1 GB";
	                return  suf;
	            }
	            suf = " GB";
	            dec = (double) size / (double)(1024 * 1024 * 1024);
	            dec = (float) dec;
	            return df.format(dec) + suf;	        
	        }
	        
	    }		
	   @Override
		public int getCount() {
			// Counts the static items list, so the count follows whichever list the newest adapter
			// stored.
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getMedia(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	   
   boolean multiSelect = true;
   int lastSelected = 0;
   public MediaGridAdapter(NavigationActivity context, int textViewResourceId,List objects, boolean pShowChecks, 
		   MediaBucketAdapter pOwner, String pFolderName, int pBucketId ) {
      super(context, textViewResourceId,objects);
      this.context = this.activity;
      // Replaces the shared static list, so every adapter and listener now reads these objects.
      items = objects;
      this.activity = context;
      showChecks = pShowChecks;
      owner  = pOwner;
      folderName = pFolderName; 
      bucketId = pBucketId;
    	  inflater = LayoutInflater.from(activity);
      activity.gridView.setNumColumns(3);
      }
   MediaBucketAdapter owner;
   private String folderName;
   
   @Override
   public View getView(int position, View rowView, ViewGroup parent) {
      GridItemHolder viewHolder;
      if (rowView == null) {
    	  // Screen width is read only when a new cell is inflated; recycled cells keep the last
    	  // value.
    	  itemSize = activity.getResources().getDisplayMetrics().widthPixels;
    	  rowView = inflater.inflate(R.layout.view_grid_item_media_chooser, parent, false);
    	  viewHolder = new GridItemHolder(this);
      	
    	  
      		viewHolder.checkBox = (CheckedTextView)rowView.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
      		
    		viewHolder.thumbnail = (ImageView)rowView.findViewById(R.id.imageViewFromMediaChooserGridItemRowView);
    		viewHolder.sizeLabel = (TextView)rowView.findViewById(R.id.size);
    		
    		View parentView = (View)parent.getParent();
    		
    		rowView.setTag(viewHolder);
      }
      else
      {
      	viewHolder = (GridItemHolder) rowView.getTag();
      }
      // The cast requires the thumbnail's parent in the cell layout to be a RelativeLayout. Width
      // and height both become a third of the screen width, e.g. 360 px square on a 1080 px wide
      // screen.
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewHolder.thumbnail.getLayoutParams();
    	layoutParams.width = itemSize/3;
    	layoutParams.height = itemSize/3;
      viewHolder.thumbnail.setLayoutParams(layoutParams);
        
      try
      {
		File mediaFile = new File(((VideoItem)items.get(position)).path);
	    // A missing file reports length 0 and shows "0 Byte"; the "0 byte" fallback below appears
	    // only if an exception is thrown, such as for a null path.
	    long fileSize = mediaFile.length();
        viewHolder.sizeLabel.setText(this.formatSize(fileSize));
      }
      catch (Exception err)
      {
    	  viewHolder.sizeLabel.setText("0 byte");
      }
      ThumbnailLoader loader = new ThumbnailLoader(activity, viewHolder.thumbnail, 
    		  false, itemSize/3, owner);
      loader.load(ImageLoadOptions.DEFAULT_OPTIONS, new String[] {((VideoItem)items.get(position)).path.toString()});

      // Listeners are made anew on each bind because a recycled cell may now show a different
      // position.
      viewHolder.checkBox.setOnClickListener(new CheckClickListener(this, position, viewHolder));
      viewHolder.thumbnail.setOnClickListener(new ThumbClickListener(this, position, viewHolder));
      
      viewHolder.checkBox.setChecked(((VideoItem)items.get(position)).selected);
    			  // This check overrides the item's own selected flag set just above, so
    			  // selectedPaths alone decides what the check box shows.
    			  if (activity.selectedPaths.contains(((VideoItem)items.get(position)).path))
    				  viewHolder.checkBox.setChecked(true);
    			  else
    				  viewHolder.checkBox.setChecked(false);
    	
      return rowView;
   }
	   
   

}
