/*
 * Starts FileListActivity under Robolectric and checks the home screen: the storage gauge, the
 * recent downloads strip, the network storage rows, navigation from shortcuts and buttons, the
 * drawer and back handling, and an open folder surviving recreation. Each test begins with empty
 * storage and bookmark registries and no recorded theme activities. start() pumps the main looper
 * for about a second so that background loads can post their results. home() and shownList() read
 * whichever fragment fills the content area: HomeFragment at first, a FileListFragment after
 * navigation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.navigation.BookmarkDirectory;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import java8.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-6: the home screen of FileListActivity, its gauge, strips, network rows, buttons and drawer; a recreation. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void clearRegistry() throws Exception {
        // ThemeNightMode.activities and the registry are reached through their classes, so they
        // are shared across tests and must be reset before each one.
        ThemeNightMode.activities.clear();
        StorageRegistry.setStorages(Collections.emptyList());
        StorageRegistry.setBookmarks(Collections.emptyList());
    }

    private FileListActivity start() {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        // The strips load on the IO dispatcher and bind on the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }

    private static HomeFragment home(FileListActivity activity) {
        // android.R.id.content holds the current screen, so this cast fails if a file list is
        // shown instead of home.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static FileListFragment shownList(FileListActivity activity) {
        // Idles first so that a fragment change posted by a click is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void write(File file) throws Exception {
        // Creates any missing parent folders, then writes three bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    @Test
    public void startShowsHomeWithGaugeAndEmptyStrips() {
        FileListActivity activity = start();
        View view = home(activity).view;
        TextView capsule = view.findViewById(R.id.storageCapacityCapsule);
        // Only the separator and the label prefixes are checked, not the sizes themselves.
        assertTrue(capsule.getText().toString().contains(" / "));
        assertTrue(((TextView) view.findViewById(R.id.storageUsedText)).getText().toString().startsWith("Used "));
        assertTrue(((TextView) view.findViewById(R.id.storageFreeText)).getText().toString().startsWith("Free "));
        assertTrue(((TextView) view.findViewById(R.id.storageTotalText)).getText().toString().startsWith("Total "));
        // The fill bar is sized through its horizontal scale, which must stay between 0 and 1.
        float fill = view.findViewById(R.id.storageProgressFill).getScaleX();
        assertTrue(fill >= 0f && fill <= 1f);
        // With no downloads and no storages, both empty placeholders are visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.recentDownloadsEmpty).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.networkFilesEmpty).getVisibility());
    }

    @Test
    public void recentDownloadsShowTilesThatOpenTheirFile() throws Exception {
        // Written before start() so the strip finds the file when it loads.
        File download = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        write(download);
        FileListActivity activity = start();
        View view = home(activity).view;
        LinearLayout strip = view.findViewById(R.id.recentDownloadsContainer);
        assertEquals(1, strip.getChildCount());
        View tile = strip.getChildAt(0);
        assertEquals("notes.txt", ((TextView) tile.findViewById(R.id.fileNameText)).getText().toString());
        tile.performClick();
        // Tapping the tile starts a VIEW intent for the file's path with the type text/plain.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(download.getAbsolutePath(), IntentHelper.getPath(opened).toString());
        assertEquals("text/plain", opened.getType());
    }

    @Test
    public void networkStorageRowsOpenTheStorage() throws Exception {
        // The first storage has the custom name Office and a password; the second has neither a
        // name nor credentials.
        StorageRegistry.setStorages(Arrays.asList(new SmbServer("127.0.0.1", 4450, "user", "secret", "/share", "Office"),
                new WebDavServer("localhost", 8080, "", "", "/dav", "")));
        FileListActivity activity = start();
        LinearLayout rows = home(activity).view.findViewById(R.id.networkFilesContainer);
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("Office", ((TextView) first.findViewById(R.id.networkStorageName)).getText().toString());
        // The description is the smb URI with user, host, port and share, and it must never
        // contain the password.
        assertEquals("smb://user@127.0.0.1:4450/share", ((TextView) first.findViewById(R.id.networkStorageDescription)).getText().toString());
        assertFalse(((TextView) first.findViewById(R.id.networkStorageDescription)).getText().toString().contains("secret"));
        first.performClick();
        // Clicking the row replaces home with a file list at that same URI.
        assertEquals("smb://user@127.0.0.1:4450/share", shownList(activity).getPath().toUri().toString());
    }

    @Test
    public void shortcutsAndButtonsOpenTheirFolders() throws Exception {
        FileListActivity activity = start();
        HomeFragment home = home(activity);
        View view = home.view;
        // With no bookmarks the shortcut's name is empty, yet its button still opens
        // Pictures/Screenshots.
        assertEquals("", ((TextView) view.findViewById(R.id.screenshotsShortcutName)).getText().toString());
        view.findViewById(R.id.screenshotsShortcutButton).performClick();
        String screenshots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots").getAbsolutePath();
        assertEquals(screenshots, shownList(activity).getPath().toString());
        // Back from a folder returns to the home fragment.
        activity.onBackPressed();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);

        view.findViewById(R.id.homeSearchButton).performClick();
        // The search button opens a list that starts in search mode.
        assertTrue(shownList(activity).isStartWithSearch());
        activity.onBackPressed();
        view.findViewById(R.id.recentDownloadsViewAll).performClick();
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), shownList(activity).getPath().toString());
        activity.onBackPressed();
        view.findViewById(R.id.homeMenuButton).performClick();
        // The menu button opens the drawer at the start edge. A back key press, down then up, must
        // close it without finishing the activity.
        assertTrue(home.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheOpenFolderAndItsWayBack() throws Exception {
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        home(controller.get()).view.findViewById(R.id.recentDownloadsViewAll).performClick();
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        assertEquals(downloads, shownList(controller.get()).getPath().toString());
        new File(downloads, "Sub").mkdirs();
        // Sub is created after the list has loaded, so a reload is needed before its row exists.
        shownList(controller.get()).reload();
        FileListScreenTest.await(() -> shownList(controller.get()).binding.fileList.getChildCount() == 1);
        FileListScreenTest.row(shownList(controller.get()), "Sub").performClick();
        // After recreation the list must still show Sub with its view attached, and back must
        // return to home.
        controller.recreate();
        FileListActivity activity = controller.get();
        FileListFragment list = shownList(activity);
        assertEquals(downloads + "/Sub", list.getCurrentPath().toString());
        assertTrue(list.view.isAttachedToWindow());
        activity.onBackPressed();
        assertTrue(home(activity).view.isAttachedToWindow());
    }

    @Test
    public void firstBookmarkIsTheShortcutAndTheDrawerOpensIt() throws Exception {
        // A Work folder in external storage becomes the only bookmark before start().
        File folder = new File(Environment.getExternalStorageDirectory(), "Work");
        folder.mkdirs();
        StorageRegistry.setBookmarks(Collections.singletonList(new BookmarkDirectory(Paths.INSTANCE.getPath(folder.getAbsolutePath()), "Work")));
        FileListActivity activity = start();
        HomeFragment home = home(activity);
        // The first bookmark takes over the shortcut's label.
        assertEquals("Work", ((TextView) home.view.findViewById(R.id.screenshotsShortcutName)).getText().toString());
        NavigationFragment drawer = home.navigationFragment;
        assertEquals("Files", drawer.binding.nameLabel.getText().toString());
        LinearLayout list = (LinearLayout) drawer.binding.nameLayout;
        View bookmarkRow = null;
        // Finds the drawer row whose title is Work. If several rows match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Work".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.navigationItemTitle)).getText())) {
                bookmarkRow = list.getChildAt(i);
            }
        }
        // The drawer is opened first, so the click can be seen to close it while opening the
        // bookmarked folder.
        home.drawerLayout.openDrawer(android.view.Gravity.START);
        bookmarkRow.performClick();
        assertFalse(home.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        assertEquals(folder.getAbsolutePath(), shownList(activity).getPath().toString());
    }
}
