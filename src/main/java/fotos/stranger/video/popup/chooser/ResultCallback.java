/*
 * Declares two callbacks, onAccept and onDecline, each taking no arguments and returning nothing.
 */
package fotos.stranger.video.popup.chooser;

public interface ResultCallback
{
	void onAccept();
	void onDecline();
}
