package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

/**
 * isShuffling switches automatic advance on completion, which CompletionListener reads. The green icon
 * marks it as on.
 */
class ShuffleToggleListener implements View.OnClickListener {
    final Ltd_Service service;

    ShuffleToggleListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (service.isShuffling) {
            service.isShuffling = false;
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_shuffle);
        } else {
            service.isShuffling = true;
            service.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_popup_tab_shuffle_green);
        }
    }
}
