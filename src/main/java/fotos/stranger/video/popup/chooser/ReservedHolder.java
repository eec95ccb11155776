/*
 * Declares an empty final class with no declared members.
 */
package fotos.stranger.video.popup.chooser;

public final class ReservedHolder
{
}
