/*
 * Holds one compile-time constant flag, enabled, which is fixed to true.
 */
package fotos.stranger.video.popup.chooser;

public final class FeatureFlags
{
	public static final boolean enabled = true;
}
