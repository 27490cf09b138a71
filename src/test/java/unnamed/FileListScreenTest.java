package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.filelist.CreateDirectoryDialogFragment;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.storage.FtpServer;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.viewer.image.ImageViewerActivity;
import com.mengniu.files.viewer.image.ImageViewerFragment;
import com.mengniu.files.viewer.text.TextEditorActivity;
import com.mengniu.files.viewer.text.TextEditorFragment;

import java.awt.image.BufferedImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import java8.nio.file.Paths;
import javax.imageio.ImageIO;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The file list: listing with icons, selection and the item menu, folders and breadcrumb, search,
 * the breadcrumb's menu; and the buttons of the create dialog and the selection menu (create, selection menu, paste); files of each
 * storage opening, shared and pinned as content URIs of the app's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class FileListScreenTest {
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(FileListFragment list) {
        List<String> names = new ArrayList<>();
        for (FileItem file : list.files) {
            names.add(file.path.getFileName().toString());
        }
        return names;
    }

    static View row(FileListFragment list, String name) {
        for (int i = 0; i < list.binding.fileList.getChildCount(); i++) {
            View row = list.binding.fileList.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.fileItemName)).getText())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    private static View crumb(FileListFragment list, String name) {
        for (int i = 0; i < list.binding.breadcrumbLayout.getChildCount(); i++) {
            TextView crumb = (TextView) list.binding.breadcrumbLayout.getChildAt(i);
            if (name.contentEquals(crumb.getText())) {
                return crumb;
            }
        }
        throw new AssertionError(name);
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.fileItemIcon)).getDrawable()).getCreatedFromResId();
    }

    /** The home screen's way in: HomeFragment.openFileList. */
    static FileListFragment openFromHome(FileListActivity activity, File folder, boolean search) {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        home.openFileList(Paths.INSTANCE.getPath(folder.getAbsolutePath()), search);
        shadowOf(Looper.getMainLooper()).idle();
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void listsNamesAndIconsOpensFoldersAndGoesBackUpByTheBreadcrumb() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "files");
        new File(root, "Docs").mkdirs();
        new File(root, "photo.png").createNewFile();
        new File(root, "a.txt").createNewFile();
        new File(root, "Docs/inner.mp3").createNewFile();
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> list.files.items.size() == 3);

        assertEquals(List.of("Docs", "a.txt", "photo.png"), names(list));
        assertEquals(R.drawable.folder_icon, icon(row(list, "Docs")));
        assertEquals(R.drawable.file_text_icon, icon(row(list, "a.txt")));
        assertEquals(R.drawable.file_image_icon, icon(row(list, "photo.png")));
        row(list, "a.txt").performLongClick();
        assertEquals("a.txt", list.getViewModel().getSelectedFiles().iterator().next().path.getFileName().toString());
        assertTrue(row(list, "a.txt").isActivated());
        row(list, "a.txt").findViewById(R.id.fileItemMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_copy_path));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(new File(root, "a.txt").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(list, "Docs").performClick();
        await(() -> names(list).equals(List.of("inner.mp3")));
        assertEquals(R.drawable.file_audio_icon, icon(row(list, "inner.mp3")));
        assertEquals(new File(root, "Docs").getPath(), list.getCurrentPath().toString());
        row(list, "inner.mp3").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(root, "Docs/inner.mp3").getPath(), IntentHelper.getPath(opened).toString());
        assertEquals("audio/mpeg", opened.getType());

        crumb(list, "files").performClick();
        await(() -> list.files.items.size() == 3);
        assertEquals(root.getPath(), list.getCurrentPath().toString());
    }

    /** A finger drag over the view from y to y + dy, in steps, as the screen sends it. */
    private static void drag(View view, int y, int dy) {
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 10, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAFileMadeOutsideWithoutNavigating() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "outside");
        root.mkdirs();
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> list.binding.errorText.getVisibility() == View.VISIBLE);
        Files.write(new File(root, "made-outside.txt").toPath(), new byte[1]);
        await(() -> names(list).equals(List.of("made-outside.txt")));
    }

    @Test
    public void padsTheListAsTheAppBarScrollsAwayAndBack() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "long");
        root.mkdirs();
        for (int i = 10; i < 30; i++) {
            new File(root, i + ".txt").createNewFile();
        }
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> list.files.items.size() == 20);

        View scroller = (View) list.binding.fileList.getParent();
        ViewGroup.MarginLayoutParams bar = (ViewGroup.MarginLayoutParams) list.binding.appBar.getLayoutParams();
        drag(scroller, 300, -150);
        assertTrue(bar.topMargin < 0);
        assertEquals(list.binding.appBar.getTotalScrollRange() + bar.topMargin, list.binding.content.getPaddingBottom());
        drag(scroller, 100, 400);
        assertEquals(0, bar.topMargin);
        assertEquals(list.binding.appBar.getTotalScrollRange(), list.binding.content.getPaddingBottom());
    }

    private static Bitmap thumbnail(FileListFragment list, String name) {
        Drawable icon = ((ImageView) row(list, name).findViewById(R.id.fileItemIcon)).getDrawable();
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsImageThumbnailsAgainFromTheDiskCacheAndTheAppIconOfAnApk() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "pictures");
        root.mkdirs();
        Bitmap red = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(root, "red.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.copy(new File("target/resources.ap_").toPath(), new File(root, "app.apk").toPath());
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> thumbnail(list, "red.png") != null && thumbnail(list, "app.apk") != null);
        assertEquals(Color.RED, thumbnail(list, "red.png").getPixel(5, 5));
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.badge_size_plus_1dp), thumbnail(list, "app.apk").getWidth());

        // The cached copies changed: the folder listed again shows them, so they come from the disk cache.
        red.eraseColor(Color.BLUE);
        for (File cached : new File(activity.getCacheDir(), "thumbnails").listFiles()) {
            try (FileOutputStream out = new FileOutputStream(cached)) {
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        FileListFragment again = openFromHome(Robolectric.buildActivity(FileListActivity.class).setup().get(), root, false);
        await(() -> thumbnail(again, "red.png") != null);
        assertEquals(Color.BLUE, thumbnail(again, "red.png").getPixel(5, 5));
    }

    @Test
    public void searchFindsFilesByNameBelowTheFolder() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "search");
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/Report.txt").createNewFile();
        new File(root, "a/notes.txt").createNewFile();
        new File(root, "report-2024.md").createNewFile();
        FileListFragment list = openFromHome(activity, root, true);
        await(() -> list.files.items.size() == 2);
        assertEquals(View.VISIBLE, list.binding.searchEdit.getVisibility());

        list.binding.searchEdit.setText("report");
        await(() -> list.files.items.size() == 2 && !names(list).contains("a"));
        assertTrue(names(list).containsAll(List.of("Report.txt", "report-2024.md")));
        list.binding.searchEdit.setText("");
        await(() -> names(list).equals(List.of("a", "report-2024.md")));
    }

    @Test
    public void breadcrumbMenuCopiesThePathAndOpensItInANewTask() throws Exception {
        File root = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "crumbs/sub");
        root.mkdirs();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        IntentHelper.putPath(intent, Paths.INSTANCE.getPath(root.getAbsolutePath()));
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        String parent = root.getParent();

        crumb(list, "crumbs").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_copy_path));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(new File(parent), new File(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));

        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_open_in_new_task));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);
        FileListActivity newTask = Robolectric.buildActivity(FileListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment newList = (FileListFragment) newTask.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> names(newList).equals(List.of("sub")));
        assertEquals(parent, newList.getCurrentPath().toString());
    }

    @Test
    public void createsAFolderThenCopiesTheSelectionAndPastesItThere() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        Robolectric.setupService(FileJobService.class);
        File root = new File(activity.getCacheDir(), "buttons");
        root.mkdirs();
        new File(root, "a.txt").createNewFile();
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> names(list).equals(List.of("a.txt")));

        list.binding.newFolderButton.performClick();
        CreateDirectoryDialogFragment dialog = (CreateDirectoryDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialog.nameEdit.setText("New");
        dialog.onOk();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        await(() -> names(list).equals(List.of("New", "a.txt")));

        assertEquals(View.GONE, list.binding.selectionButton.getVisibility());
        row(list, "a.txt").performLongClick();
        list.binding.selectionButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_copy));
        assertEquals(View.GONE, list.binding.selectionButton.getVisibility());
        row(list, "New").performClick();
        await(() -> list.files.items.isEmpty() && list.getCurrentPath().toString().endsWith("New"));
        list.binding.pasteButton.performClick();
        await(() -> names(list).equals(List.of("a.txt")));
        assertTrue(new File(root, "a.txt").exists());
    }

    /** The started intent after the framework's checks as it leaves the app (StrictMode refuses file:// URIs). */
    static Intent leaving(FileListActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        intent.migrateExtraStreamToClipData(activity);
        intent.prepareToLeaveProcess(activity);
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    private static void assertOpensIn(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
    }

    static void clickItemMenu(FileListFragment list, String name, int item) {
        row(list, name).findViewById(R.id.fileItemMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void textAndImageOfLocalSmbAndFtpStoragesOpenInTheAppsViewers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File ftpHome = new File(context.getCacheDir(), "ftp");
        File local = new File(context.getCacheDir(), "local");
        ftpHome.mkdirs();
        local.mkdirs();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        OaepBlockCipher ftp = new OaepBlockCipher("u", "p", port, Paths.INSTANCE.getPath(ftpHome.getPath()), true);
        ftp.startFtpServer();
        StrictMode.enableDeathOnFileUriExposure();
        try (SambaServer samba = new SambaServer()) {
            SmbServer smb = new SmbServer("127.0.0.1", samba.port, samba.user, SambaServer.PASSWORD, "share", null);
            FtpServer ftpServer = new FtpServer("127.0.0.1", port, "u", "p", "/", "");
            StorageRegistry.setStorages(List.of(smb, ftpServer));
            Map<ContentUri, File> storages = Map.of(Paths.INSTANCE.getPath(local.getPath()), local,
                    smb.getPath(), samba.share, ftpServer.getPath(), ftpHome);
            for (Map.Entry<ContentUri, File> storage : storages.entrySet()) {
                File served = storage.getValue();
                Files.writeString(new File(served, "a.txt").toPath(), "text");
                ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", new File(served, "b.png"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                IntentHelper.putPath(intent, storage.getKey());
                FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
                FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
                await(() -> names(list).equals(List.of("a.txt", "b.png")));

                row(list, "a.txt").performClick();
                Intent view = leaving(activity);
                assertOpensIn(TextEditorActivity.class, view);
                TextEditorActivity editorActivity = Robolectric.buildActivity(TextEditorActivity.class, view).setup().get();
                TextEditorFragment editor = editorActivity.fragment;
                await(() -> editor.binding.textEdit.getText().toString().equals("text"));
                editor.binding.textEdit.append("!");
                shadowOf(editorActivity).clickMenuItem(R.id.action_save);
                await(() -> !editor.onBackPressedCallback.enabled);
                assertEquals("text!", Files.readString(new File(served, "a.txt").toPath()));

                clickItemMenu(list, "b.png", R.id.action_open_with);
                Intent openWith = leaving(activity);
                assertOpensIn(ImageViewerActivity.class, openWith);
                ImageViewerFragment viewer = Robolectric.buildActivity(ImageViewerActivity.class, openWith).setup().get().fragment;
                await(() -> viewer.imageInfo != null);
                assertEquals("b.png · 2 × 3 · image/png", viewer.binding.infoText.getText().toString());
            }
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
            StorageRegistry.setStorages(List.of());
            ((DefaultFtpServer) ftp.random).stop();
        }
    }

    @Test
    public void sharedFileReadsThroughItsContentUriAndAFolderShortcutOpensTheFolder() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = new File(activity.getCacheDir(), "sharing");
        new File(root, "Docs").mkdirs();
        new File(root, "Docs/inner.txt").createNewFile();
        Files.writeString(new File(root, "a.txt").toPath(), "shared");
        FileListFragment list = openFromHome(activity, root, false);
        await(() -> names(list).equals(List.of("Docs", "a.txt")));

        StrictMode.enableDeathOnFileUriExposure();
        clickItemMenu(list, "a.txt", R.id.action_share);
        Uri shared = leaving(activity).getParcelableExtra(Intent.EXTRA_STREAM);
        StrictMode.disableDeathOnFileUriExposure();
        ContentResolver resolver = activity.getContentResolver();
        try (InputStream in = resolver.openInputStream(shared);
                Cursor cursor = resolver.query(shared, null, null, null, null)) {
            assertEquals("shared", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(cursor.moveToFirst());
            assertEquals("a.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(6, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }

        clickItemMenu(list, "Docs", R.id.action_create_shortcut);
        Intent shortcut = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertOpensIn(FileListActivity.class, shortcut);
        FileListActivity folder = Robolectric.buildActivity(FileListActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment folderList = (FileListFragment) folder.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> names(folderList).equals(List.of("inner.txt")));
    }
}
