/*
 * Robolectric tests that drive the FTP and SFTP storage edit screens against local test servers.
 * Each test clears the process-wide StorageRegistry first, fills the form, and uses connect to
 * press save and poll the status text until the connection attempt ends. The tests then check the
 * saved storage on the home screen or drawer and reopen it with a long press. The servers are
 * stopped in finally blocks so their ports are released even when an assertion fails.
 */
package com.mengniu.files.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.provider.linux.LinuxFileSystemProvider;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.sshd.server.SshServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.HomeFragment;
import unnamed.NavigationAdapter;
import unnamed.OaepBlockCipher;
import unnamed.SftpTestServer;
import unnamed.StorageRegistry;

/** Add a network storage from its edit screen, test the connection, save it, find it on home and in the drawer, remove it. */
@RunWith(RobolectricTestRunner.class)
public class ServerEditScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void ftpStorageIsTestedSavedShownAndRemoved() throws Exception {
        // The registry is static, so storages left by other tests are cleared before the emptiness
        // checks below.
        StorageRegistry.setStorages(Collections.emptyList());
        int port;
        // Binding port 0 asks the OS for a free port. The socket is closed at once so the FTP
        // server can take that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        OaepBlockCipher ftp = new OaepBlockCipher("u", "p", port,
                LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(folder.getRoot().getAbsolutePath()), false);
        // The server must be running before any connection attempt from the edit screen.
        ftp.startFtpServer();
        try {
            // Home screen, "Add storage", FTP.
            Activity home = Robolectric.buildActivity(FileListActivity.class).setup().get();
            idle();
            home.findViewById(R.id.addStorageButton).performClick();
            // Item position 1 of the add-storage dialog is the choice that the next assertion
            // shows opens the FTP edit screen.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            Intent add = shadowOf(home).getNextStartedActivity();
            assertEquals(EditFtpServerActivity.class.getName(), add.getComponent().getClassName());
            // Robolectric only records started activities, so the captured intent is used to build
            // the edit screen by hand.
            Activity edit = Robolectric.buildActivity(EditFtpServerActivity.class, add).setup().get();
            idle();

            // No host: refused, nothing is tried.
            edit.findViewById(R.id.saveButton).performClick();
            assertNotNull(((TextView) edit.findViewById(R.id.hostEdit)).getError());
            setText(edit, R.id.hostEdit, "127.0.0.1");
            setText(edit, R.id.portEdit, String.valueOf(port));
            setText(edit, R.id.usernameEdit, "u");
            setText(edit, R.id.passwordEdit, "wrong");
            // A wrong password shows the server's refusal, and the storage is not saved.
            assertEquals("Could not connect: 530 Authentication failed.", connect(edit));
            // A failed connection must leave the registry untouched.
            assertTrue(((List<?>) StorageRegistry.STORAGES.currentValue()).isEmpty());
            // The right one connects, saves the storage and closes the screen.
            setText(edit, R.id.passwordEdit, "p");
            assertEquals("Connected", connect(edit));
            // A successful connect also saves and finishes the screen, so the registry now holds
            // the storage.
            assertTrue(edit.isFinishing());

            // The home screen and its drawer show it.
            idle();
            ViewGroup rows = home.findViewById(R.id.networkFilesContainer);
            assertEquals(1, rows.getChildCount());
            assertEquals("u@127.0.0.1", ((TextView) rows.getChildAt(0).findViewById(R.id.networkStorageName)).getText().toString());
            boolean inDrawer = false;
            HomeFragment homeFragment = (HomeFragment) ((FileListActivity) home).getSupportFragmentManager()
                    .findFragmentById(android.R.id.content);
            for (NavigationAdapter.Item item : homeFragment.navigationFragment.adapter.items) {
                // OR-ing keeps the flag true once any drawer item matches.
                inDrawer |= "u@127.0.0.1".equals(item.title);
            }
            assertTrue(inDrawer);

            // A long press opens its edit screen, whose remove button takes it off.
            rows.getChildAt(0).performLongClick();
            // The long press starts an edit screen whose intent carries the saved storage, so its
            // form comes up prefilled.
            Activity edit2 = Robolectric.buildActivity(EditFtpServerActivity.class, shadowOf(home).getNextStartedActivity())
                    .setup().get();
            idle();
            assertEquals("127.0.0.1", ((TextView) edit2.findViewById(R.id.hostEdit)).getText().toString());
            edit2.findViewById(R.id.removeButton).performClick();
            assertTrue(edit2.isFinishing());
            assertTrue(((List<?>) StorageRegistry.STORAGES.currentValue()).isEmpty());
        } finally {
            ((DefaultFtpServer) ftp.random).stop();
        }
    }

    @Test
    public void sftpConnectReportsTheServersErrorThenSucceeds() throws Exception {
        StorageRegistry.setStorages(Collections.emptyList());
        // The SSH test server gets the temporary folder. Its port is read back from sshd rather
        // than chosen beforehand.
        SshServer sshd = SftpTestServer.start(folder.getRoot().toPath());
        try {
            Activity edit = Robolectric.buildActivity(EditSftpServerActivity.class).setup().get();
            idle();
            setText(edit, R.id.hostEdit, "127.0.0.1");
            setText(edit, R.id.portEdit, String.valueOf(sshd.getPort()));
            setText(edit, R.id.usernameEdit, "u");
            setText(edit, R.id.passwordEdit, "wrong");
            // Only the prefix is checked, since the rest of the message comes from the SSH
            // library.
            assertTrue(connect(edit).startsWith("Could not connect: Exhausted available authentication methods"));
            setText(edit, R.id.passwordEdit, "p");
            assertEquals("Connected", connect(edit));
            SftpServer saved = (SftpServer) ((List<?>) StorageRegistry.STORAGES.currentValue()).get(0);
            // The saved entry keeps the port typed into the form.
            assertEquals(sshd.getPort(), saved.port);

            // A long press on its home screen row edits it: the form shows it, a changed path is saved to it.
            Activity home = Robolectric.buildActivity(FileListActivity.class).setup().get();
            idle();
            ((ViewGroup) home.findViewById(R.id.networkFilesContainer)).getChildAt(0).performLongClick();
            Activity edit2 = Robolectric.buildActivity(EditSftpServerActivity.class, shadowOf(home).getNextStartedActivity())
                    .setup().get();
            idle();
            assertEquals(String.valueOf(sshd.getPort()), ((TextView) edit2.findViewById(R.id.portEdit)).getText().toString());
            assertEquals("u", ((TextView) edit2.findViewById(R.id.usernameEdit)).getText().toString());
            assertEquals("p", ((TextView) edit2.findViewById(R.id.passwordEdit)).getText().toString());
            setText(edit2, R.id.pathEdit, "/docs");
            edit2.findViewById(R.id.saveButton).performClick();
            List<?> storages = (List<?>) StorageRegistry.STORAGES.currentValue();
            SftpServer edited = (SftpServer) storages.get(0);
            // A size of 1 together with the unchanged id shows that saving an edit replaces the
            // entry rather than adding a second one.
            assertEquals(Arrays.asList(1, saved.id, "127.0.0.1", sshd.getPort(), "u", "p", "/docs"), Arrays.asList(
                    storages.size(), edited.id, edited.host, edited.port, edited.username, edited.password, edited.path));
        } finally {
            sshd.stop(true);
            // Clearing again keeps this test's SFTP storage from leaking into later tests through
            // the static registry.
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }

    private static void idle() {
        // Robolectric's main looper is paused, so queued tasks and posted results run only when
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks "connect and add" and waits for the test's outcome on the screen. */
    private static String connect(Activity edit) throws InterruptedException {
        // Save first tests the connection, and saves only if that succeeds.
        edit.findViewById(R.id.saveButton).performClick();
        TextView status = edit.findViewById(R.id.connectStatus);
        // Polls up to 300 times, 50 ms apart, for about 15 seconds in all. Each round idles the
        // main looper so a result posted from a background thread can reach the status view.
        for (int i = 0; i < 300; i++) {
            idle();
            String text = status.getText().toString();
            if (text.startsWith("Could not connect") || text.equals("Connected")) {
                return text;
            }
            Thread.sleep(50);
        }
        // On timeout the current text is returned, so the caller's assertion fails showing
        // whatever the status last said.
        return status.getText().toString();
    }
}
