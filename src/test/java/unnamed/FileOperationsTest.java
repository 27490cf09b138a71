/*
 * Exercises the file list's menus end to end on real files under the activity cache: rename, copy,
 * cut, paste, delete, name clashes, archives, the recycle bin and network storages. Menu actions
 * only queue JobRunner instances on FileJobService.pendingJobs, and runJobs drains and executes
 * them on the test thread, so every disk check follows it. Dialogs are fetched as the newest child
 * fragment of a list. Each FileListFragment is built from an Intent path carried in its Args
 * bundle. setUp clears the queue so no job leaks between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.filejob.FileConflictDialogFragment;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.filelist.ConfirmDeleteFilesDialogFragment;
import com.mengniu.files.filelist.CreateArchiveDialogFragment;
import com.mengniu.files.filelist.FileItemSet;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.filelist.RenameFileDialogFragment;
import com.mengniu.files.navigation.BookmarkDirectory;
import com.mengniu.files.provider.linux.LinuxFileSystemProvider;
import com.mengniu.files.storage.FtpServer;
import com.mengniu.files.storage.SftpServer;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.storage.Storage;
import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.sshd.server.SshServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The file list's item menu, selection menu and archives, on files in a temp folder. */
@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {
    /**
     * Built fresh for each test; its cache folder holds root, and it is assigned directly to every
     * list fragment built here.
     */
    private FileListActivity activity;
    private File root;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so its views and system
        // services exist before any list acts.
        activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        root = new File(activity.getCacheDir(), "ops");
        root.mkdirs();
        // Jobs left by an earlier test would otherwise run in this test's first runJobs.
        FileJobService.pendingJobs.clear();
    }

    /**
     * dir may contain slashes such as "src/sub"; parent folders are created as needed, and the
     * UTF-8 text replaces any earlier content.
     */
    private File file(String dir, String name, String text) throws Exception {
        File file = new File(new File(root, dir), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Goes through the file's URI to get the path type the app uses for local files.
     */
    private static ContentUri path(File file) {
        return LinuxFileSystemProvider.INSTANCE.getPath(file.toURI());
    }

    /**
     * Folders get text/plain too, as in the archive test.
     */
    private static FileItem item(File file) {
        return new FileItem(path(file), "text/plain");
    }

    /**
     * The folder is created first, so the list always points at an existing directory.
     */
    private FileListFragment list(String dir) {
        File folder = new File(root, dir);
        folder.mkdirs();
        return list(path(folder));
    }

    /**
     * The fragment reads its folder back from the Args parcelable stored under its class name; its
     * activity is set by hand because it is never added through a transaction here.
     */
    private FileListFragment list(ContentUri folder) {
        FileListFragment list = new FileListFragment();
        list.activity = activity;
        Intent intent = new Intent();
        IntentHelper.putPath(intent, folder);
        Bundle arguments = new Bundle();
        arguments.putParcelable(FileListFragment.Args.class.getName(), new FileListFragment.Args(intent));
        list.setArguments(arguments);
        return list;
    }

    private static boolean itemMenu(FileListFragment list, File file, int itemId) {
        return itemMenu(list, path(file), itemId);
    }

    /**
     * Runs the same chain as an item's popup: a MenuHandler for the one item, then
     * PopupMenuHolder, then DispatchAdapter; the result says whether the id was handled.
     */
    private static boolean itemMenu(FileListFragment list, ContentUri path, int itemId) {
        MenuHandler handler = new MenuHandler(1, new FileItemActions(list), new FileItem(path, "text/plain"));
        return new DispatchAdapter(0, new PopupMenuHolder(handler)).handleMenuItem(null, new RoboMenuItem(itemId));
    }

    /**
     * Takes the dialog just shown to be the last added child fragment; with none added, get(-1)
     * throws.
     */
    private static <T> T dialog(FileListFragment list, Class<T> type) {
        List<BaseFragment> added = list.getChildFragmentManager().added;
        return type.cast(added.get(added.size() - 1));
    }

    /**
     * Loops until the queue is empty instead of over a snapshot, so jobs queued while another runs
     * also execute; returns the last job run, or null if none was queued.
     */
    private static JobRunner runJobs() throws Exception {
        JobRunner last = null;
        while (!FileJobService.pendingJobs.isEmpty()) {
            last = FileJobService.pendingJobs.remove(0);
            last.execute();
        }
        return last;
    }

    @Test
    public void itemMenuActionsDoTheirWork() throws Exception {
        File a = file("src", "a.txt", "A");
        FileListFragment src = list("src");
        FileListFragment dst = list("dst");

        // Rename opens a dialog prefilled with the current name; nothing changes on disk until the
        // job queued by onOk runs.
        assertTrue(itemMenu(src, a, R.id.action_rename));
        RenameFileDialogFragment rename = dialog(src, RenameFileDialogFragment.class);
        assertEquals("a.txt", rename.nameEdit.getText().toString());
        rename.nameEdit.setText("b.txt");
        rename.onOk();
        runJobs();
        File b = new File(a.getParentFile(), "b.txt");
        assertTrue(b.isFile() && !a.exists());

        // Copy only fills the clipboard; pasteFiles on the destination list queues the job, and
        // the source file stays.
        itemMenu(src, b, R.id.action_copy);
        dst.pasteFiles();
        runJobs();
        assertEquals("A", read(new File(root, "dst/b.txt")));
        assertTrue(b.exists());
        File c = file("src", "c.txt", "C");
        itemMenu(src, c, R.id.action_cut);
        dst.pasteFiles();
        runJobs();
        assertEquals("C", read(new File(root, "dst/c.txt")));
        assertFalse(c.exists());

        // Delete asks first: no job is queued until the dialog's onDelete.
        itemMenu(src, b, R.id.action_delete);
        ConfirmDeleteFilesDialogFragment delete = dialog(src, ConfirmDeleteFilesDialogFragment.class);
        assertTrue(FileJobService.pendingJobs.isEmpty());
        delete.onDelete();
        runJobs();
        assertFalse(b.exists());

        File d = file("src", "d.txt", "D");
        itemMenu(src, d, R.id.action_copy_path);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy path puts the plain file system path in as the clip text.
        assertEquals(d.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The bookmark for root is expected last in the stored list.
        itemMenu(src, root, R.id.action_add_bookmark);
        List<?> bookmarks = (List<?>) StorageRegistry.BOOKMARK_DIRECTORIES.currentValue();
        assertEquals(path(root), ((BookmarkDirectory) bookmarks.get(bookmarks.size() - 1)).path);

        itemMenu(src, d, R.id.action_share);
        // Share and open with each start a wrapping intent, so the real one is read from its
        // EXTRA_INTENT; both carry the URI that ChannelCloser.toUri gives for the path.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ChannelCloser.toUri(path(d)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        itemMenu(src, d, R.id.action_open_with);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals(ChannelCloser.toUri(path(d)), view.getData());

        itemMenu(src, d, R.id.action_create_shortcut);
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // The pinned shortcut takes the file name as its short label.
        assertEquals("d.txt", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void aNameClashAsksAndFollowsTheChoice() throws Exception {
        // Both folders hold a.txt with different text, so every paste below clashes, and the
        // content shows which file survived.
        File a = file("src", "a.txt", "new");
        File taken = file("dst", "a.txt", "old");
        FileListFragment src = list("src");
        FileListFragment dst = list("dst");
        itemMenu(src, a, R.id.action_copy);

        dst.pasteFiles();
        // Skip leaves the existing file unchanged.
        dialog(dst, FileConflictDialogFragment.class).skipButton.performClick();
        runJobs();
        assertEquals("old", read(taken));

        dst.pasteFiles();
        // Keep both writes the copy under the numbered name "a (1).txt" and leaves the old file
        // alone.
        dialog(dst, FileConflictDialogFragment.class).keepBothButton.performClick();
        runJobs();
        assertEquals("new", read(new File(root, "dst/a (1).txt")));
        assertEquals("old", read(taken));

        dst.pasteFiles();
        // Cancel drops the paste before any job is queued.
        dialog(dst, FileConflictDialogFragment.class).cancelButton.performClick();
        assertTrue(FileJobService.pendingJobs.isEmpty());

        dst.pasteFiles();
        dialog(dst, FileConflictDialogFragment.class).replaceButton.performClick();
        runJobs();
        assertEquals("new", read(taken));
        // Only a.txt and a (1).txt remain, so replace overwrote the file instead of adding a third
        // one.
        assertEquals(2, new File(root, "dst").list().length);
    }

    @Test
    public void selectionMenuSelectsAllThenCopiesAndDeletes() throws Exception {
        File a = file("src", "a.txt", "A");
        File b = file("src", "b.txt", "B");
        FileListFragment src = list("src");
        FileListFragment dst = list("dst");
        // The list's files are filled by hand, so select all has exactly these two items.
        src.files.add(item(a));
        src.files.add(item(b));
        MenuActions menu = new TypedHolder(0, src);
        // Later asserts read this same instance, so they pass only if the selection is emptied in
        // place.
        FileItemSet selection = src.getViewModel().getSelectedFiles();
        // A reload's new item for a selected file is that file: a second long press ends its selection.
        src.onFileLongClick(item(a));
        src.onFileLongClick(item(a));
        assertTrue(selection.items.isEmpty());

        assertTrue(menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_select_all)));
        assertEquals(2, src.getViewModel().getSelectedFiles().items.size());
        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_copy));
        assertTrue(src.getViewModel().getSelectedFiles().items.isEmpty());
        dst.pasteFiles();
        runJobs();
        assertEquals("A", read(new File(root, "dst/a.txt")));
        assertEquals("B", read(new File(root, "dst/b.txt")));

        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_select_all));
        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_delete));
        // This time the confirmation goes through the dialog's delete button instead of onDelete.
        dialog(src, ConfirmDeleteFilesDialogFragment.class).deleteButton.performClick();
        runJobs();
        assertFalse(a.exists() || b.exists());
        // Deleting the selected files also ends the selection.
        assertTrue(selection.items.isEmpty());

        File c = file("src", "c.txt", "C");
        // One long press starts a selection holding only c; rename from the selection menu acts on
        // that file, and the selection is empty once the job has run.
        src.onFileLongClick(item(c));
        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_rename));
        RenameFileDialogFragment rename = dialog(src, RenameFileDialogFragment.class);
        rename.nameEdit.setText("d.txt");
        rename.onOk();
        runJobs();
        assertTrue(new File(root, "src/d.txt").exists() && selection.items.isEmpty());
    }

    @Test
    public void archivesTwoFilesAndExtractsThemElsewhere() throws Exception {
        File a = file("src", "a.txt", "A");
        File b = file("src/sub", "b.txt", "B");
        FileListFragment src = list("src");
        FileListFragment dst = list("dst");
        src.files.add(item(a));
        // The folder sub goes in as a single item, so its contents are archived beneath it.
        src.files.add(item(b.getParentFile()));
        MenuActions menu = new TypedHolder(0, src);
        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_select_all));
        menu.onFileMenuItemSelected(null, new RoboMenuItem(R.id.action_archive));
        CreateArchiveDialogFragment create = dialog(src, CreateArchiveDialogFragment.class);
        // With two items selected the dialog proposes archive.zip; for the single folder in the
        // network test the result is dir.zip.
        assertEquals("archive.zip", create.nameEdit.getText().toString());
        create.onOk();
        // Confirming queues the job and ends the selection before anything is written.
        assertTrue(src.getViewModel().getSelectedFiles().items.isEmpty());

        // Runs the one job by hand with a real service attached, so its notification can be looked
        // up by the job id.
        JobRunner job = FileJobService.pendingJobs.remove(0);
        FileJobService service = Robolectric.setupService(FileJobService.class);
        job.service = service;
        job.execute();
        Notification notification = shadowOf(service.notifier()).getNotification(job.id);
        // Three counts a.txt, the folder sub and sub/b.txt, matching the three zip entries below.
        assertEquals("Archiving 3 files", notification.extras.getString(Notification.EXTRA_TITLE));
        service.onDestroy();
        File zip = new File(root, "src/archive.zip");
        List<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            zipFile.stream().forEach(entry -> names.add(entry.getName()));
        }
        // Entries follow the walk order, and the folder gets its own entry ending in a slash.
        assertEquals(List.of("a.txt", "sub/", "sub/b.txt"), names);

        // Extracting asks about a taken name as a paste does.
        File taken = file("dst", "a.txt", "old");
        // Extract, followed by a paste in dst, writes the entries there; the clash on a.txt raises
        // the same conflict dialog, whose source is named after the entry.
        itemMenu(src, zip, R.id.action_extract);
        dst.pasteFiles();
        FileConflictDialogFragment conflict = dialog(dst, FileConflictDialogFragment.class);
        assertEquals("a.txt", conflict.source.getFileName().toString());
        conflict.keepBothButton.performClick();
        runJobs();
        assertEquals("old", read(taken));
        assertEquals("A", read(new File(root, "dst/a (1).txt")));
        // Keep both renames only the clashing entry; sub/b.txt lands at its own path.
        assertEquals("B", read(new File(root, "dst/sub/b.txt")));
    }

    @Test
    public void aCancelledArchiveIsRemovedAndAnExistingOneKept() throws Exception {
        File a = file("src", "a.txt", "A");
        File zip = new File(root, "src/a.zip");
        ArchiveScanTask task = new ArchiveScanTask(List.of(path(a)), path(zip), 0, 0, null);
        // With the interrupt flag set, execute fails with IOException, and the partly written
        // archive must then be gone.
        Thread.currentThread().interrupt();
        try {
            task.execute();
        } catch (java.io.IOException expected) {
        }
        // Clears the flag so the rest of the test runs on a thread that is not interrupted.
        Thread.interrupted();
        assertFalse(zip.exists());

        // A one-byte file now sits at the target; after another execute it must still be exactly
        // that byte, so a file already present is kept.
        Files.write(zip.toPath(), new byte[] {1});
        try {
            task.execute();
        } catch (java.io.IOException expected) {
        }
        assertEquals(1, zip.length());
    }

    /** The home screen's recycle bin entry: the list it opens, once listed. */
    private FileListFragment openRecycleBin() throws Exception {
        // The listing arrives later: 25 rounds of idling the main looper with 20 ms sleeps give it
        // about half a second.
        activity.findViewById(R.id.recycleBinEntry).performClick();
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The opened list replaces the activity's content fragment.
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void deletedLocalFilesWaitInTheRecycleBinUntilDeletedThere() throws Exception {
        // An empty bin shows the empty-list text; back returns home so the bin can be opened again
        // below.
        assertEquals(activity.getString(R.string.file_list_empty), openRecycleBin().binding.errorText.getText().toString());
        activity.onBackPressed();
        File notes = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(notes.toPath(), "N".getBytes(StandardCharsets.UTF_8));
        FileListFragment storage = list(path(notes.getParentFile()));
        // Deleting on external storage moves the file into the bin, so the later listing finds
        // notes.txt there.
        itemMenu(storage, notes, R.id.action_delete);
        dialog(storage, ConfirmDeleteFilesDialogFragment.class).onDelete();
        runJobs();
        assertFalse(notes.exists());

        FileListFragment bin = openRecycleBin();
        FileItem kept = bin.files.iterator().next();
        assertEquals("notes.txt", kept.path.getFileName().toString());
        // Deleting from inside the bin removes the file for good, leaving the .RecycleBin folder
        // beside it empty.
        itemMenu(bin, kept.path, R.id.action_delete);
        dialog(bin, ConfirmDeleteFilesDialogFragment.class).onDelete();
        runJobs();
        assertEquals(0, new File(notes.getParentFile(), ".RecycleBin").list().length);
    }

    @Test
    public void foldersMoveBetweenLocalAndNetworkStoragesWhichHoldArchives() throws Exception {
        File base = Files.createTempDirectory("storages").toFile();
        File ftpHome = new File(base, "ftp");
        File sftpHome = new File(base, "sftp");
        File apache = new File(base, "apache");
        ftpHome.mkdir();
        sftpHome.mkdir();
        apache.mkdir();
        int ftpPort;
        // Port 0 lets the system pick a free port; the socket is closed at once so the FTP server
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            ftpPort = socket.getLocalPort();
        }
        // Takes user, password, port, home path and true; startFtpServer runs before any storage
        // is used, and its random field is stopped in finally.
        OaepBlockCipher ftp = new OaepBlockCipher("u", "p", ftpPort, path(ftpHome), true);
        ftp.startFtpServer();
        SshServer sftp = SftpTestServer.start(sftpHome.toPath());
        try (SambaServer samba = new SambaServer(); ApacheDavServer dav = new ApacheDavServer(apache, "u", "p")) {
            // The storages list and served share an order, so storage i is backed on disk by
            // served[i].
            List<Storage> storages = List.of(new SmbServer("127.0.0.1", samba.port, samba.user, SambaServer.PASSWORD, "share", null),
                    new FtpServer("127.0.0.1", ftpPort, "u", "p", "/", ""),
                    new SftpServer("127.0.0.1", sftp.getPort(), "u", "p", "/", ""),
                    new WebDavServer("127.0.0.1", dav.port, "u", "p", "/", ""));
            File[] served = {samba.share, ftpHome, sftpHome, dav.dav};
            // Registered for the loop and emptied again in finally, so later tests see no
            // storages.
            StorageRegistry.setStorages(storages);
            for (int i = 0; i < served.length; i++) {
                ContentUri remote = storages.get(i).getPath();
                // Recreates src/dir/sub/x.txt each round because the previous round's cut removed
                // it; folder is src/dir.
                File folder = file("src/dir/sub", "x.txt", "X").getParentFile().getParentFile();
                itemMenu(list("src"), folder, R.id.action_cut);
                list(remote).pasteFiles();
                runJobs();
                // Checks the server's backing folder on disk rather than going through the app.
                assertEquals("X", read(new File(served[i], "dir/sub/x.txt")));
                assertFalse(folder.exists());

                FileListFragment remoteList = list(remote);
                // Archiving a remote folder writes dir.zip next to it on the same storage.
                itemMenu(remoteList, remote.resolve("dir"), R.id.action_archive);
                dialog(remoteList, CreateArchiveDialogFragment.class).onOk();
                runJobs();
                try (ZipFile zip = new ZipFile(new File(served[i], "dir.zip"))) {
                    assertEquals("X", new String(zip.getInputStream(zip.getEntry("dir/sub/x.txt")).readAllBytes(),
                            StandardCharsets.UTF_8));
                }

                itemMenu(remoteList, remote.resolve("dir"), R.id.action_cut);
                // Each round moves back into its own back0, back1 and so on, so rounds never
                // clash.
                list("back" + i).pasteFiles();
                runJobs();
                assertEquals("X", read(new File(root, "back" + i + "/dir/sub/x.txt")));
                assertFalse(new File(served[i], "dir").exists());
            }
        } finally {
            ((DefaultFtpServer) ftp.random).stop();
            sftp.stop(true);
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
