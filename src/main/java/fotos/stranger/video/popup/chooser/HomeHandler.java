package fotos.stranger.video.popup.chooser;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final Ltd_HomeScreen screen;

    HomeHandler(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void handleMessage(Message msg) {
        // What 0 shows extraItems in the bottom grid, what 1 shows bottomItems via showTopGifts;
        // empty lists and other codes do nothing.
        switch (msg.what) {

            case 0:
                if (screen.extraItems.size() > 0) {

                    screen.showBottomGrid(screen.extraItems);
                }

                break;

            case 1:
                if (screen.bottomItems.size() > 0) {
                    screen.showTopGifts(screen.bottomItems);

                }
                break;

            default:
                break;
        }
    }
}
