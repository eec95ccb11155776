/*
 * Declares an empty public class with no declared fields, methods or constructors.
 */
package fotos.stranger.video.popup.chooser;

public class PlaceholderMarker
{
}
