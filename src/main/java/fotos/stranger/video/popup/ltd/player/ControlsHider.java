/*
 * Runnable that calls toggleControls only while playerLayout is shown, so hidden controls are left
 * alone.
 */
package fotos.stranger.video.popup.ltd.player;

class ControlsHider implements Runnable {
    final MainActivity activity;

    ControlsHider(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.playerLayout.isShown())
            activity.toggleControls();
    }
}
