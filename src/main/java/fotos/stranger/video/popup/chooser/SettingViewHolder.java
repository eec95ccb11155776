/*
 * Caches the label and checkbox of one settings row; SettingAdapter fills both when it inflates
 * that row.
 */
package fotos.stranger.video.popup.chooser;

import android.widget.CheckBox;
import android.widget.TextView;

class SettingViewHolder
{

    final SettingAdapter adapter;
    TextView code;
    CheckBox checkBox;

    SettingViewHolder(SettingAdapter settingadapter)
    {
        super();
        adapter = settingadapter;
    }
}
