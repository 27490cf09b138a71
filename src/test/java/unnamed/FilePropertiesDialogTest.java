/*
 * Drives a file row's overflow menu to the Properties dialog under Robolectric and reads the
 * dialog back as one flat list of the texts of every TextView in its window. The helpers walk the
 * decor view tree, open the dialog for a named row, and switch tabs by clicking the view that
 * carries the tab title and then polling until the expected texts appear. The tests cover local
 * files, files on FTP, SFTP and WebDAV servers started by the test itself, and recreation of the
 * activity while the dialog is open. Every test that installs storages clears the registry again
 * in a finally block, so later tests start without them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.file.MediaProxy;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.storage.FtpServer;
import com.mengniu.files.storage.SftpServer;
import com.mengniu.files.storage.Storage;
import com.mengniu.files.storage.WebDavServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.Paths;
import java8.nio.file.StandardOpenOption;
import javax.imageio.ImageIO;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.sshd.server.SshServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A file's menu > Properties: the dialog with the tabs of the file's type, the checksums and their compare field; of a
 * network storage too, whose shared file reads through the app's provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilePropertiesDialogTest {
    /**
     * A fixed modification time in epoch milliseconds, given to the text files. The Basic tab is
     * then checked only for some text containing 2001, not for a full formatted date.
     */
    private static final long MODIFIED = 981_173_106_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A depth-first, pre-order walk: each view is added before its children. A parent therefore
     * always comes before its descendants, so the first EditText found later is the first one in
     * tree order.
     */
    private static void views(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Starts at the window's decor view, so the walk takes in everything the dialog window draws:
     * its title, its buttons and its tabs along with the content.
     */
    private static List<View> views(Dialog dialog) {
        List<View> views = new ArrayList<>();
        views(dialog.getWindow().getDecorView(), views);
        return views;
    }

    /**
     * Only TextView and its subclasses are collected. EditText and Button extend TextView, so the
     * compare field's typed text and the tab button titles land in this list too.
     */
    private static List<String> screen(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (View view : views(dialog)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Opens the row's menu, chooses Properties and returns the dialog that shows. */
    private static Dialog properties(FileListFragment list, String name) {
        // The row's own menu button opens a PopupMenu, and Robolectric records it so the latest
        // one can be fetched on the next line.
        FileListScreenTest.row(list, name).findViewById(R.id.fileItemMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The Properties item is handed straight to the popup's click listener, which is the same
        // call a tap on that item would make.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_properties));
        // The dialog is taken as the most recently created one. This must therefore run right
        // after the menu click, with no other dialog created in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks the tab button with the title, then waits for the tab to show the texts. */
    private static List<String> tab(Dialog dialog, String title, String... shown) throws Exception {
        ArrayList<View> buttons = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the title, ignoring case, and
        // only the first match is clicked. A title that also appears inside an earlier view's text
        // would click the wrong view.
        dialog.getWindow().getDecorView().findViewsWithText(buttons, title, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The tab fills in its values asynchronously, so this polls until every expected text is
        // present. If no texts are passed, the wait ends at once.
        FileListScreenTest.await(() -> screen(dialog).containsAll(List.of(shown)));
        return screen(dialog);
    }

    @Test
    public void localFilesShowTheTabsOfTheirTypeAndTheChecksumCompares() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // exist before a folder is opened in it.
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File root = folder.newFolder("files");
        File text = new File(root, "a.txt");
        Files.write(text.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        text.setLastModified(MODIFIED);
        // A 2 by 3 pixel PNG written with ImageIO. The Image tab must show its width and height as
        // 2 × 3.
        ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", new File(root, "photo.png"));
        // The song is a single byte. Its title and duration come only from the shadow metadata
        // registered below, never from the file's contents.
        Files.write(new File(root, "song.mp3").toPath(), new byte[] {1});
        // The platform's media retriever, as Robolectric emulates it, reads these from the song.
        ShadowMediaMetadataRetriever.addMetadata("MediaDataSource", MediaMetadataRetriever.METADATA_KEY_TITLE, "Song");
        // The duration is in milliseconds: 205000 ms is 205 s, which is 3 minutes and 25 seconds,
        // shown by the Audio tab as 03:25.
        ShadowMediaMetadataRetriever.addMetadata("MediaDataSource", MediaMetadataRetriever.METADATA_KEY_DURATION, "205000");
        FileListFragment list = FileListScreenTest.openFromHome(activity, root, false);
        // Waits for all three files to load, since a row can only be found by name once it exists.
        FileListScreenTest.await(() -> list.files.items.size() == 3);

        Dialog dialog = properties(list, "a.txt");
        // The Basic tab must list the name, the full path, the type text/plain and the size of the
        // three written bytes as 3 B.
        List<String> basic = tab(dialog, "Basic", "a.txt", text.getPath(), "text/plain", "3 B");
        // A plain text file must show neither the Image nor the Audio tab title anywhere on
        // screen.
        assertFalse(basic.contains("Image") || basic.contains("Audio"));
        // The joined texts are the assertion message, so a failure prints everything the tab
        // showed.
        assertTrue(String.join("\n", basic), basic.stream().anyMatch(s -> s.contains("2001")));
        // Each expected string is one digest of the three bytes abc. All three must be on screen
        // before the compare field is used.
        tab(dialog, "Checksum", "900150983cd24fb0d6963f7d28e17f72", "a9993e364706816aba3e25717850c26c9cd0d89d",
                "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad");
        // The compare field is the first EditText in the dialog's view tree.
        EditText compare = (EditText) views(dialog).stream().filter(v -> v instanceof EditText).findFirst().get();
        // Surrounding spaces are typed on purpose. A full digest with spaces around it must still
        // be reported as a match of that algorithm.
        compare.setText(" a9993e364706816aba3e25717850c26c9cd0d89d ");
        assertTrue(screen(dialog).contains("Matches SHA-1"));
        // An upper-case prefix of the third digest. The compare must ignore case and report a
        // match on the start of the digest.
        compare.setText("BA7816BF");
        assertTrue(screen(dialog).contains("Matches the start of SHA-256"));
        // Text that begins none of the three digests.
        compare.setText("0123");
        assertTrue(screen(dialog).contains("Matches no checksum"));
        // Cancelling and then idling the main looper must remove the dialog's fragment. The list's
        // child fragment manager is expected to be empty afterwards.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildFragmentManager().getFragments().isEmpty());

        // Each call opens a fresh dialog. The image gets an Image tab with its size and type; the
        // song gets an Audio tab with its title and duration.
        tab(properties(list, "photo.png"), "Image", "2 × 3", "image/png");
        tab(properties(list, "song.mp3"), "Audio", "Song", "03:25");
    }

    /**
     * A text file of an FTP, an SFTP and a WebDAV storage shared: its URI reads back through the resolver with its
     * name and size, its channel from an offset; its song's Audio tab shows what the local song's does.
     */
    @Test
    @Config(shadows = SmbFileSystemTest.ProxyBridge.class)
    public void filesOfFtpSftpAndWebDavStoragesAreSharedReadFromAnOffsetAndShowTheirAudio() throws Exception {
        File ftpHome = folder.newFolder("ftp");
        File sftpRoot = folder.newFolder("sftp");
        int port;
        // Port 0 lets the system pick a free port. The socket is closed before the FTP server
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // OaepBlockCipher is built with user u, password p, that port, the FTP home folder and
        // true. Its random field holds the server that is stopped in the finally block.
        OaepBlockCipher ftp = new OaepBlockCipher("u", "p", port, Paths.INSTANCE.getPath(ftpHome.getPath()),
                true);
        ftp.startFtpServer();
        // Starts an SSH server with SFTP over sftpRoot. The storage below reads the server's port
        // from it.
        SshServer sshd = SftpTestServer.start(sftpRoot.toPath());
        // The same title and duration are registered as in the local test, so the network song
        // must show the same Audio tab.
        ShadowMediaMetadataRetriever.addMetadata("MediaDataSource", MediaMetadataRetriever.METADATA_KEY_TITLE, "Song");
        ShadowMediaMetadataRetriever.addMetadata("MediaDataSource", MediaMetadataRetriever.METADATA_KEY_DURATION, "205000");
        // ApacheDavServer serves its folder, held in dav, over WebDAV with the same credentials.
        // try-with-resources closes it once the loop has finished.
        try (ApacheDavServer apache = new ApacheDavServer(folder.newFolder("apache"), "u", "p")) {
            // Each storage maps to the local folder its server serves, so files written into that
            // folder appear on the storage. Map.of has no fixed iteration order, so the three
            // storages may be visited in any order.
            Map<Storage, File> storages = Map.of(new FtpServer("127.0.0.1", port, "u", "p", "/", ""), ftpHome,
                    new SftpServer("127.0.0.1", sshd.getPort(), "u", "p", "/", ""), sftpRoot,
                    new WebDavServer("127.0.0.1", apache.port, "u", "p", "/", ""), apache.dav);
            // The registry is given all three storages before any of them is opened.
            StorageRegistry.setStorages(new ArrayList<>(storages.keySet()));
            for (Map.Entry<Storage, File> storage : storages.entrySet()) {
                // network data is 12 bytes long, which is the size the provider's cursor must
                // report.
                Files.writeString(new File(storage.getValue(), "a.txt").toPath(), "network data");
                Files.write(new File(storage.getValue(), "song.mp3").toPath(), new byte[] {1});
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The intent carries the storage's root path, so the activity opens straight into
                // that storage's file list instead of home.
                IntentHelper.putPath(intent, storage.getKey().getPath());
                FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
                FileListFragment list = (FileListFragment) activity.getSupportFragmentManager()
                        .findFragmentById(android.R.id.content);
                // The two files are a.txt and song.mp3.
                FileListScreenTest.await(() -> list.files.items.size() == 2);

                // Sharing makes the activity start an intent whose EXTRA_STREAM is the shared
                // file's URI.
                FileListScreenTest.clickItemMenu(list, "a.txt", R.id.action_share);
                Uri shared = FileListScreenTest.leaving(activity).getParcelableExtra(Intent.EXTRA_STREAM);
                ContentResolver resolver = activity.getContentResolver();
                // The stream and the cursor are opened on the same URI and are closed together.
                try (InputStream in = resolver.openInputStream(shared);
                        Cursor cursor = resolver.query(shared, null, null, null, null)) {
                    assertEquals("network data", new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    assertTrue(cursor.moveToFirst());
                    // Column 0 is expected to hold the name and column 1 the size, which together
                    // give a.txt 12.
                    assertEquals("a.txt 12", cursor.getString(0) + " " + cursor.getLong(1));
                }
                // As the proxy descriptor reads: moved inside the file, then back.
                try (SeekableByteChannel channel = FileIo.newByteChannel(MediaProxy.pathOf(shared),
                        Set.of(StandardOpenOption.READ))) {
                    ByteBuffer data = ByteBuffer.allocate(4);
                    ByteBuffer etw = ByteBuffer.allocate(3);
                    // In network data, bytes 8 to 11 spell data. position(8) followed by a 4-byte
                    // read must return them, and position(1) followed by a 3-byte read must return
                    // bytes 1 to 3, etw. The second read only passes if the channel can move
                    // backwards.
                    channel.position(8).read(data);
                    channel.position(1).read(etw);
                    assertEquals("data etw", new String(data.array(), StandardCharsets.UTF_8) + " "
                            + new String(etw.array(), StandardCharsets.UTF_8));
                }

                // The song on each network storage must get the same Audio tab as the local song.
                tab(properties(list, "song.mp3"), "Audio", "Song", "03:25");
            }
        } finally {
            ((DefaultFtpServer) ftp.random).stop();
            // Stopping both servers and clearing the registry run even when an assertion fails.
            // The true argument asks SSHD to stop immediately.
            sshd.stop(true);
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }

    @Test
    public void aRecreationShowsTheDialogAgainWithOnlyTheTabItShowed() throws Exception {
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change.
        ActivityController<FileListActivity> controller = Robolectric.buildActivity(FileListActivity.class).setup();
        File root = folder.newFolder("files");
        Files.write(new File(root, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        FileListFragment list = FileListScreenTest.openFromHome(controller.get(), root, false);
        FileListScreenTest.await(() -> list.files.items.size() == 1);
        // Shows the Basic tab before the first recreation.
        tab(properties(list, "a.txt"), "Basic", "a.txt", "3 B");

        // After recreate, the new activity shows the dialog again, and it is the latest dialog
        // Robolectric recorded.
        controller.recreate();
        Dialog basic = ShadowDialog.getLatestDialog();
        FileListScreenTest.await(() -> screen(basic).contains("3 B"));
        assertTrue(basic.isShowing());
        // The name must appear exactly once, so the restored dialog holds a single Basic tab.
        assertEquals(1, Collections.frequency(screen(basic), "a.txt"));
        // Switching to Checksum before the second recreation makes that the tab which must come
        // back.
        tab(basic, "Checksum", "900150983cd24fb0d6963f7d28e17f72");

        controller.recreate();
        Dialog checksum = ShadowDialog.getLatestDialog();
        FileListScreenTest.await(() -> screen(checksum).contains("900150983cd24fb0d6963f7d28e17f72"));
        // After the second recreation the digest appears once and the Basic tab's size text is
        // gone, so only the tab shown last was restored.
        assertEquals(1, Collections.frequency(screen(checksum), "900150983cd24fb0d6963f7d28e17f72"));
        assertFalse(screen(checksum).contains("3 B"));
    }

    @Test
    public void aFileOnAnSftpStorageShowsItsSizeAndTime() throws Exception {
        File served = folder.newFolder("served");
        File text = new File(served, "a.txt");
        Files.write(text.toPath(), "sftp data".getBytes(StandardCharsets.UTF_8));
        text.setLastModified(MODIFIED);
        SshServer sshd = SftpTestServer.start(served.toPath());
        try {
            // A single SFTP storage serving the folder that holds a.txt.
            StorageRegistry.setStorages(Collections.singletonList(
                    new SftpServer("127.0.0.1", sshd.getPort(), "u", "p", "/", "")));
            FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
            // Idling lets the home screen bind its network rows before the first row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewGroup) activity.findViewById(R.id.networkFilesContainer)).getChildAt(0).performClick();
            // The click replaces home with the storage's file list, and idling commits that
            // fragment change.
            shadowOf(Looper.getMainLooper()).idle();
            FileListFragment list = (FileListFragment) activity.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content);
            // The served folder holds a single file, so the list must show exactly one item.
            FileListScreenTest.await(() -> list.files.items.size() == 1);

            // sftp data is 9 bytes, shown as 9 B. The modification time set on the served file
            // must reach the tab through SFTP.
            List<String> basic = tab(properties(list, "a.txt"), "Basic", "a.txt", "9 B");
            assertTrue(String.join("\n", basic), basic.stream().anyMatch(s -> s.contains("2001")));
        } finally {
            sshd.stop(true);
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
