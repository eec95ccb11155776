package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

/**
 * isShuffling acts as the auto-advance switch that PlaybackCompletionListener reads. The button
 * image shows its state, green when on.
 */
class ShuffleClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    ShuffleClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (service.isShuffling) {
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_shuffle);
            service.isShuffling = false;
        } else {
            service.isShuffling = true;
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_popup_tab_shuffle_green);
        }
    }
}
