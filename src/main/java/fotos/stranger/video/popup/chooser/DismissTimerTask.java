package fotos.stranger.video.popup.chooser;

import java.util.TimerTask;

class DismissTimerTask extends TimerTask {
    final Ltd_HomeScreen screen;


    DismissTimerTask(Ltd_HomeScreen screen) {
        this.screen = screen;

    }

    public void run() {

        // Cancelling after the dismiss stops the timer; with no dialog the timer keeps running.
        if (screen.dialog != null) {

            screen.dialog.dismiss();
            screen.timer.cancel();

        }


    }
}
