/*
 * Fills list rows from ImageItemStore entries, each row showing a loaded image and a name. The
 * holder of the row being bound is kept in the screen's shared linkHolder field, and images are
 * fetched through the screen's imageLoader.
 */
package fotos.stranger.video.popup.chooser;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class BottomIconAdapter extends ArrayAdapter {

    final Ltd_HomeScreen screen;
    Context context;
    int layoutResId;
    ArrayList items = new ArrayList<>();


    public BottomIconAdapter(Ltd_HomeScreen screen, Context context,
                             int layoutResourceId, ArrayList items) {

        super(context, layoutResourceId, items);
        this.screen = screen;
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;


    }

    /**
     * A new row is inflated and tagged with a fresh holder, while a recycled row hands back its
     * holder from its tag, so findViewById runs once per inflated row.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;

        if (row == null) {

            // The context must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);

            screen.linkHolder = new ItemViewHolder();
            screen.linkHolder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
            screen.linkHolder.title = (TextView) row.findViewById(R.id.bottom_name);

            row.setTag(screen.linkHolder);

        } else {
            screen.linkHolder = (ItemViewHolder) row.getTag();
        }

        ImageItemStore item = (ImageItemStore) items.get(position);
        screen. imageLoader.displayImage( (item.getImageUrl()), screen.linkHolder.icon);
        screen.linkHolder.title.setText(item.getName());

        return row;

    }
}
