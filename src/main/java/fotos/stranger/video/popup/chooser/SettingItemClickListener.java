/*
 * Toggles one boolean setting when its row in the settings list is tapped, then redraws the list
 * by setting a new SettingAdapter over activity.optionNames on activity.listView. Row positions
 * must match SettingAdapter's order: 0 multiple view, 1 background playing, 2 lock screen.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;
import android.widget.AdapterView;

class SettingItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final Ltd_SettingActivity activity;

    SettingItemClickListener(Ltd_SettingActivity ltd_settingactivity)
    {
        super();
        activity = ltd_settingactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        if (position == 0)
        {
            if (Ltd_SettingActivity.settings.isMultipleView())
            {
                Ltd_SettingActivity.settings.setMultipleView(false);
            } else
            {
                Ltd_SettingActivity.settings.setMultipleView(true);
            }
        } else if (position == 1)
        {
            if (Ltd_SettingActivity.settings.isBackgroundPlaying())
            {
                Ltd_SettingActivity.settings.setBackgroundPlaying(false);
            } else
            {
                Ltd_SettingActivity.settings.setBackgroundPlaying(true);
            }
        } else if (position == 2)
        {
            if (Ltd_SettingActivity.settings.isLockScreen())
            {
                Ltd_SettingActivity.settings.setLockScreen(false);
            } else
            {
                Ltd_SettingActivity.settings.setLockScreen(true);
            }
        }
        // Positions outside 0 to 2 change no setting but still rebuild the adapter; the new
        // adapter's getView rereads every setting, so the tapped row shows its flipped value.
        activity.adapter = new SettingAdapter(activity, activity, R.layout.ltd_setting_info, activity.optionNames);
        activity.listView.setAdapter(activity.adapter);
    }
}
