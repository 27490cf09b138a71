/*
 * Drives the file list's two menus with fake menu items and checks the clipboard state they leave.
 * The popup path wraps a MenuHandler for one item in PopupMenuHolder and then DispatchAdapter. The
 * selection path gives TypedHolder the fragment whose view model holds the selection. Both report
 * whether they handled the id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.filelist.FileItemSet;
import com.mengniu.files.filelist.FileListFragment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The file popup menu (DispatchAdapter) and the selection menu (TypedHolder) of the file list. */
@RunWith(RobolectricTestRunner.class)
public class FileMenuTest {
    /**
     * Makes a text/plain item whose path lies under the app cache folder; no file is written here,
     * since only the clipboard is checked.
     */
    private static FileItem file(String name) {
        return new FileItem(TestPaths.get(RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/" + name), "text/plain");
    }

    @Test
    public void popupCutPutsTheFileOnTheClipboardForMoving() {
        FileListFragment fragment = new FileListFragment();
        FileItem item = file("a.txt");
        DispatchAdapter menu = new DispatchAdapter(1, new PopupMenuHolder(new MenuHandler(1, new FileItemActions(fragment), item)));

        // Cut must leave copy false on the clipboard, marking a move; an id the popup does not
        // handle, such as select all, returns false.
        assertTrue(menu.handleMenuItem(null, new RoboMenuItem(R.id.action_cut)));
        assertTrue(FileClipboard.files.items.contains(item));
        assertFalse(FileClipboard.copy);
        assertFalse(menu.handleMenuItem(null, new RoboMenuItem(R.id.action_select_all)));
    }

    @Test
    public void selectionCopyPutsTheSelectionOnTheClipboardAndClearsIt() {
        FileListFragment fragment = new FileListFragment();
        FileItemSet selection = new FileItemSet();
        selection.add(file("a.txt"));
        selection.add(file("b.txt"));
        // Passing true puts both items into the view model's selection before the menu reads it.
        fragment.getViewModel().selectFiles(selection, true);
        TypedHolder menu = new TypedHolder(3, fragment);

        assertTrue(menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_copy)));
        assertEquals(2, FileClipboard.files.items.size());
        assertTrue(FileClipboard.copy);
        // Copying from the selection menu ends the selection, while the clipboard keeps both
        // items.
        assertTrue(fragment.getViewModel().getSelectedFiles().items.isEmpty());
    }
}
