/*
 * Adds an invisible, zero-size window that takes no focus or touches and asks for landscape
 * orientation while it is shown. show adds the single view to the window manager and hide removes
 * it. Calls must alternate, because adding a view that is already added, or removing one that is
 * not, fails.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class OverlayHelper {

    private final WindowManager windowManager;
    private final View overlayView;

    public OverlayHelper(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlayView = new View(context);
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.alpha = 0;
        // Width 0, height 0, a transparent format and alpha 0 keep the window from drawing
        // anything, leaving only this orientation request.
        layoutParams.screenOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        return layoutParams;
    }

    public void show() {
        windowManager.addView(overlayView, createLayoutParams());
        overlayView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        windowManager.removeView(overlayView);
    }
}
