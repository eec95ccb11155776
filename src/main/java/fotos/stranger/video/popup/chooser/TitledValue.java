/*
 * Pairs a display title with an int value; both can be changed through setters and are returned as
 * stored by the getters.
 */
package fotos.stranger.video.popup.chooser;

public class TitledValue {
    private String title;
    private int value;

    public TitledValue(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }
}
