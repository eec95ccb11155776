/*
 * Checks Ltd_SettingActivity's three-row list: a click on a row flips exactly one VideoSettings
 * flag, and every row's check box is then compared with all three flags. The loop clicks rows 0, 1
 * and 2 in turn on the same activity, so each pass compares against the values left by the
 * previous pass.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ListView;

import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 5: each settings row toggles its VideoSettings value, and its check box follows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static boolean value(VideoSettings s, int row) {
        // Row order as read here: 0 is multiple view, 1 is background playing, 2 is lock screen.
        return row == 0 ? s.isMultipleView() : row == 1 ? s.isBackgroundPlaying() : s.isLockScreen();
    }

    @Test
    public void eachRowTogglesItsSetting() {
        Ltd_SettingActivity activity = Robolectric.buildActivity(Ltd_SettingActivity.class).setup().get();
        VideoSettings settings = Ltd_SettingActivity.settings;
        for (int row = 0; row < 3; row++) {
            // The snapshot taken before the click lets the two rows that were not clicked be shown
            // unchanged.
            boolean[] before = {value(settings, 0), value(settings, 1), value(settings, 2)};
            ListView list = activity.findViewById(R.id.listView1);
            // Idling lets the list lay out its children before getChildAt is used.
            ShadowLooper.idleMainLooper();
            // Position and id are both the row index.
            list.performItemClick(list.getChildAt(row), row, row);
            ShadowLooper.idleMainLooper();
            for (int r = 0; r < 3; r++) {
                boolean expected = r == row ? !before[r] : before[r];
                assertEquals("row " + r + " after click on " + row, expected, value(settings, r));
                assertEquals("box " + r + " after click on " + row, expected,
                        ((CheckBox) list.getChildAt(r).findViewById(R.id.checkBox1)).isChecked());
            }
        }
    }
}
