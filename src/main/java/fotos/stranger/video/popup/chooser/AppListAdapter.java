/*
 * Binds each list row to an ImageItemStore entry. The row's icon is loaded from the entry's image
 * URL through the activity's imageLoader, its name is shown at 18 sp, and the icon gets an endless
 * pulsing scale animation. Row views are recycled through a holder kept in the view's tag. The
 * holder in use is also written to the activity's viewHolder field, so that field always refers to
 * the row bound last.
 */
package fotos.stranger.video.popup.chooser;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class AppListAdapter extends ArrayAdapter
{

	final Tu_Tari_Vapar_ExitActivity activity;
	int layoutResId;
	ArrayList items;
	
	public AppListAdapter(Tu_Tari_Vapar_ExitActivity activity, Context context,
			int layoutResId, ArrayList items) {
		super(context, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.context = context;
		this.items = items;
	}

	
	  Context context;
	public View getView(int position, View convertView, ViewGroup parent) {
	      View row = convertView;
	      if (row == null)
	      {
	          // The context is cast to Activity to reach its inflater, so the adapter must be
	          // built with an Activity context.
	          LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	          row = inflater.inflate(layoutResId, parent, false);
	          

	          this.activity.viewHolder = new AppViewHolder();
	          this.activity.viewHolder.icon = (ImageView) row.findViewById(R.id.appicon);
	          this.activity.viewHolder.name = (TextView) row.findViewById(R.id.appname);
	          
			row.setTag(this.activity.viewHolder);
	      }
	      else
	      {
	      	this.activity.viewHolder = (AppViewHolder) row.getTag();
	      }
		  // Scales the icon between 100% and 90% around its centre, repeating without end and
		  // reversing each pass, giving a 600 ms pulse each way.
		  Animation animation = new ScaleAnimation(1.0f, 0.90f, 1.0f, 0.90f, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
	      this.activity.viewHolder.icon.startAnimation(animation);
		  animation.setDuration(600);
		  animation.setInterpolator(new LinearInterpolator());
		  animation.setRepeatCount(Animation.INFINITE);
		  animation.setRepeatMode(Animation.REVERSE);
	      // Every element of items must be an ImageItemStore, or this cast fails.
	      ImageItemStore image = (ImageItemStore) items.get(position);
	      this.activity.imageLoader.displayImage(image.getImageUrl(), this.activity.viewHolder.icon);
	      this.activity.viewHolder.name.setText(image.getName());
	      this.activity.viewHolder.name.setTextSize(18.0f);
	      return row;
	  }
}
