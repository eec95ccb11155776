package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app; an item's path holds its package name.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final Tu_Tari_Vapar_ExitActivity activity;
    final ArrayList items;

    AppItemClickListener(Tu_Tari_Vapar_ExitActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, so items must be the same list, in the same order,
        // that the grid displays, and each entry must be an ImageItemStore for the cast to hold.
        ImageItemStore item = (ImageItemStore) items.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPath())));
    }
}
