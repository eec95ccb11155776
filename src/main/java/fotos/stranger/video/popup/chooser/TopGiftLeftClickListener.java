package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the store page of the left top gift, item 1; its path holds the package name.
 */
class TopGiftLeftClickListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;
    final ArrayList items;

    TopGiftLeftClickListener(Ltd_HomeScreen screen, ArrayList items) {
        this.screen = screen;
        this.items = items;
    }

    public void onClick(View v) {
        ImageItemStore item = (ImageItemStore) items.get(1);
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPath())));
    }
}
