/*
 * Value holder for one video bucket, or for an arbitrary object through the two-argument
 * constructor. Equality and hash use only bucketId, so all items built from objects (bucketId 0)
 * equal one another, and one with bucket 0 as well.
 */
package fotos.stranger.video.popup.chooser;

public class VideoItem
{

    public int bucketId;
    public String bucketName;
    public String path = null;
    boolean selected;
    public Object object;


    public VideoItem(Object object, boolean selected)
    {
        this.object = object;
        this.selected = selected;
    }


    public VideoItem(int bucketId, String bucketName, String path,boolean selected)
    {
        this.bucketId = bucketId;
        this.bucketName = nonNull(bucketName);
        this.path = path;
        this.selected = selected;

    }

    /**
     * Maps null to an empty string, so bucketName is never null; other strings pass through
     * unchanged.
     */
    static public String nonNull(String string) {
        return (string == null) ? "" : string;
    }
    public Object getObject()
    {
        return object;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VideoItem) {
            VideoItem item = (VideoItem) obj;
            return bucketId == item.bucketId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bucketId;
    }
}
