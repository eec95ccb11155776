package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped bottom link; an item's path holds its package name.
 */
class BottomItemClickListener implements AdapterView.OnItemClickListener {
    final Ltd_HomeScreen screen;
    final ArrayList items;

    BottomItemClickListener(Ltd_HomeScreen screen, ArrayList items) {
        this.screen = screen;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItemStore item = (ImageItemStore) items.get(position);
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPath())));
    }
}
