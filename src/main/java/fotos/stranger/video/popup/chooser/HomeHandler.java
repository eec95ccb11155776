package fotos.stranger.video.popup.chooser;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final Ltd_HomeScreen screen;

    HomeHandler(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void handleMessage(Message msg) {
        // What 0 shows bottomGridItems in the bottom grid, what 1 shows topGiftItems as top gifts;
        // empty lists and other codes do nothing.
        switch (msg.what) {

            case 0:
                if (screen.bottomGridItems.size() > 0) {

                    screen.showBottomGrid(screen.bottomGridItems);
                }

                break;

            case 1:
                if (screen.topGiftItems.size() > 0) {
                    screen.showTopGifts(screen.topGiftItems);

                }
                break;

            default:
                break;
        }
    }
}
