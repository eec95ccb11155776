package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

/**
 * Toggles shuffle mode for playlist playback.
 */
class ShuffleClickListener2 implements View.OnClickListener {
    final Ltd_Service2 service;

    ShuffleClickListener2(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // isShuffling is the flag VideoCompletionListener checks to decide whether playback continues
        // to another item. The green icon marks it set.
        if (service.isShuffling) {
            service.isShuffling = false;
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_shuffle);
        } else {
            service.isShuffling = true;
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_popup_tab_shuffle_green);
        }
    }
}
