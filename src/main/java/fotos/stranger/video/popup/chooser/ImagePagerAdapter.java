/*
 * Supplies ViewPager pages from the activity's screenImages array, and the page count is that
 * array's length, read on each call. Each page inflates pager_item, shows screenImages[position]
 * in its imageView and is added to the container. The inflated root also serves as the page key,
 * compared by identity and later removed; both steps cast it to LinearLayout, so pager_item's root
 * must be one.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ImagePagerAdapter extends PagerAdapter
{
	final NavigationActivity activity;
	Context context;
	LayoutInflater inflater;
	public ImagePagerAdapter(NavigationActivity act, Context context)
	{
		super();
		this.activity=act;
		this.context = context;
		inflater = (LayoutInflater) this.context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return activity.screenImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// attachToRoot is false, so inflate returns the item view itself rather than the
		// container; addView below then attaches it.
		View itemView = inflater.inflate(R.layout.pager_item, container, false);

		ImageView imgView = (ImageView) itemView.findViewById(R.id.imageView);
		imgView.setImageResource(activity. screenImages[position]);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((LinearLayout) object);
	}
}
