package fotos.stranger.video.popup.chooser;

import java.util.TimerTask;

class DismissTimerTask extends TimerTask {
    final Ltd_HomeScreen screen;


    DismissTimerTask(Ltd_HomeScreen screen) {
        this.screen = screen;

    }

    public void run() {

        // The timer is cancelled after its one run, with or without a dialog to dismiss.
        if (screen.dialog != null) {

            screen.dialog.dismiss();

        }
        screen.timer.cancel();


    }
}
