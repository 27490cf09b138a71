/*
 * Checks that the Settings toolbar is its action bar with an Up button, and that the night mode
 * stored through StorageRegistry reaches activities. It must apply from startup, recreate an open
 * screen when changed, and for mode 3 follow the power-saver state. ThemeNightMode.activities and
 * the stored mode are shared static state, so each test starts from a cleared list and mode -1.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mengniu.files.R;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 7 and 8: the Settings screen's action bar and Up, and night mode applied to open activities. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndNightModeTest {
    /**
     * Runs before each test so that tracked activities and the stored mode cannot carry over from
     * an earlier test.
     */
    @Before
    public void clearActivities() {
        ThemeNightMode.activities.clear();
        StorageRegistry.setNightMode(-1);
        ThemeNightMode.activities.clear();
    }

    @Test
    public void settingsToolbarIsTheActionBarWithUp() {
        // recreate() checks that the toolbar is still wired as the action bar after the activity
        // is rebuilt.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.getActionBarController().homeAsUp);
        assertEquals(toolbar, activity.getActionBarController().toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The Up control is the toolbar's ImageButton child, and clicking it must finish the
            // activity.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedNightModeShowsFromTheStartAndAChangeRecreatesTheSameScreen() {
        StorageRegistry.setNightMode(2);
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).setup();
        FileListActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // With mode 2 stored before launch, the window background is 0xff303030 and the secondary
        // text is white at alpha 0xb3 from the start.
        assertEquals(0xff303030, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(0xb3ffffff, ((TextView) activity.findViewById(R.id.storageUsedText)).getCurrentTextColor());
        // Changing to mode 1 while the screen is open must replace the controller's activity with
        // a new instance in the light configuration, with HomeFragment restored and text color
        // 0x8a000000.
        StorageRegistry.setNightMode(1);
        shadowOf(Looper.getMainLooper()).idle();
        FileListActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(recreated.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        assertEquals(0x8a000000, ((TextView) recreated.findViewById(R.id.storageUsedText)).getCurrentTextColor());
    }

    @Test
    public void autoBatteryModeFollowsPowerSaver() {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) activity.getDelegate();
        android.os.PowerManager power = activity.getSystemService(android.os.PowerManager.class);
        org.robolectric.Shadows.shadowOf(power).setIsPowerSaveMode(true);
        // mapNightMode turns stored mode 3 into 2 while power saver is on and into 1 once it is
        // off.
        assertEquals(2, delegate.mapNightMode(activity, 3));
        org.robolectric.Shadows.shadowOf(power).setIsPowerSaveMode(false);
        assertEquals(1, delegate.mapNightMode(activity, 3));
    }
}
