package fotos.stranger.video.popup.ltd.media;

/**
 * One video of a folder: its file path and whether it is checked. MediaGridAdapter.items holds
 * these, and the players and popup services read the path from them.
 */
public class VideoItem
{
    public String path;
    public boolean selected;

    public VideoItem(String path, boolean selected)
    {
        this.path = path;
        this.selected = selected;
    }
}
