/*
 * VideoView with the three standard view constructors, so it can be built in code or inflated from
 * layout XML. resizeSurface fixes the size of the surface buffer.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VodView extends VideoView{

	public VodView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	public VodView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}

	public VodView(Context context) {
	    super(context);
	}

	public void resizeSurface(int width, int height) {
	    getHolder().setFixedSize(width, height);
	}
}
