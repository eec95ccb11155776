package fotos.stranger.video.popup.chooser;

import android.os.Handler;
import android.os.Message;

class AppListHandler extends Handler {
    final Tu_Tari_Vapar_ExitActivity activity;

    AppListHandler(Tu_Tari_Vapar_ExitActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // What 0 shows shuffledItems in the app grid; an empty list and other codes do nothing.
        switch (msg.what) {

            case 0:
                if (activity.shuffledItems.size() > 0) {

                    activity.showAppGrid(activity.shuffledItems);
                }

                break;

            default:
                break;
        }
    }
}
