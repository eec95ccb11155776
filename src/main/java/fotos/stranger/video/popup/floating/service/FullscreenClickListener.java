/*
 * Switches the floating player's popup window between a normal size and a fullscreen layout. Each
 * tap flips isZoomed, shows or hides playerHelper and swaps the button image. It then pushes the
 * edited layoutParams to the window manager so the window actually changes. The normal size
 * depends on whether the video is wider than tall and, for landscape video, on the SDK level.
 */
package fotos.stranger.video.popup.floating.service;

import android.os.Build;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class FullscreenClickListener implements View.OnClickListener {
    final Ltd_AppopenService service;

    FullscreenClickListener(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Leaving fullscreen restores the size chosen from the video's shape, matching the sizes
        // set on prepare.
        if(this.service.isZoomed) {
            this.service.isZoomed = false;
            this.service.playerHelper.hide();
            this.service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomin_popup);
            // Only a width strictly greater than the height counts as landscape; a square video
            // takes the portrait size of 225 by 330 dp.
            if(this.service.videoWidth > this.service.videoHeight) {
                // Landscape video gets 300 by 210 dp below API 14 and 310 by 200 dp from API 14
                // on.
                if(Build.VERSION.SDK_INT < 14) {
                    this.service.layoutParams.width = this.service.dpToPx(300);
                    this.service.layoutParams.height = this.service.dpToPx(210);
                    // Changing layoutParams alone does not resize a window that is already
                    // attached, so each branch ends with updateViewLayout.
                    this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
                }
                else {
                    this.service.layoutParams.width = this.service.dpToPx(310);
                    this.service.layoutParams.height = this.service.dpToPx(200);
                    this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
                }
            }
            else {
                this.service.layoutParams.width = this.service.dpToPx(225);
                this.service.layoutParams.height = this.service.dpToPx(330);
                this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
            }
        }
        else {
            // Entering fullscreen sets the video view to the screen size, while the window gets
            // swapped dimensions.
            this.service.isZoomed = true;
            // The video surface is sized to the full screen, while the window's width and height
            // come from screenHeight and screenWidth swapped.
            this.service.playerHelper.show();
            this.service.videoView.resizeSurface(this.service.screenWidth, this.service.screenHeight);
            // On a 1080x1920 screen where dpToPx(20) is 60, the window becomes 1920 wide and 1020
            // high.
            this.service.layoutParams.height = this.service.screenWidth - this.service.dpToPx(20);
            this.service.layoutParams.width = this.service.screenHeight;
            this.service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomout2);
            this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
        }
    }
}
