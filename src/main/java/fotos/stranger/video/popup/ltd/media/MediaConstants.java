package fotos.stranger.video.popup.ltd.media;

/**
 * Names shared by the media lists.
 */
public class MediaConstants
{
    /** Name of the bucket that stands for every video. */
    public static final String ALL_BUCKETS = "All Videos";
}
