/*
 * Supplies three rows to the settings list, each a label from activity.optionNames and a checkbox
 * that mirrors one boolean of Ltd_SettingActivity.settings: row 0 multiple view, row 1 background
 * playing, row 2 lock screen. A row view is inflated once, and later calls reuse it through the
 * SettingViewHolder kept in its tag. The checkboxes only show state; SettingItemClickListener
 * flips a setting and sets a new adapter so every row rereads it.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

class SettingAdapter extends BaseAdapter
{

    final Ltd_SettingActivity activity;
    /**
     * Overwritten on every getView call, so it only ever refers to the holder of the row just
     * bound.
     */
    SettingViewHolder holder;
    private String names[];

    /**
     * Fixed at three, so activity.optionNames needs at least three entries or binding a row fails
     * on the array index.
     */
    public int getCount()
    {
        return 3;
    }

    /**
     * Rows carry no item objects or ids; callers identify them only by position.
     */
    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(final int position, View view, ViewGroup viewgroup)
    {
        Log.v("ConvertView", String.valueOf(position));
        if (view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.ltd_setting_info, null);
            holder = new SettingViewHolder(this);
            holder.checkBox = (CheckBox)view.findViewById(R.id.checkBox1);
            holder.code = (TextView)view.findViewById(R.id.code);
            view.setTag(holder);
        }
        else
        {
            holder = (SettingViewHolder)view.getTag();
        }
        // The label is set on every call too, so a reused view shows its new row's name.
        holder.code.setText(activity.optionNames[position]);
        // The checkbox carries its row position as an Integer tag.
        holder.checkBox.setTag(Integer.valueOf(position));
        // Each branch sets the checkbox both ways, so a reused view never keeps the previous row's
        // check state.
        if (position == 0)
        {
            if (Ltd_SettingActivity.settings.isMultipleView())
            {
                holder.checkBox.setChecked(true);
            } else
            {
                holder.checkBox.setChecked(false);
            }
        } else if (position == 1)
        {
            if (Ltd_SettingActivity.settings.isBackgroundPlaying())
            {
                holder.checkBox.setChecked(true);
            } else
            {
                holder.checkBox.setChecked(false);
            }
        } else if (position == 2)
        {
            if (Ltd_SettingActivity.settings.isLockScreen())
            {
                holder.checkBox.setChecked(true);
            } else
            {
                holder.checkBox.setChecked(false);
            }
        }
        return view;
    }

    public SettingAdapter(Ltd_SettingActivity ltd_settingactivity, Context context, int i, String as[])
    {
        super();
        holder = null;
        activity = ltd_settingactivity;
        names = as;
    }
}
