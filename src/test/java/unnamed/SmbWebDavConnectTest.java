/*
 * Drives the SMB and WebDAV edit screens under Robolectric, each against a real server. The shared
 * assertConnects fills in host, port and user, and clicks save first with a wrong password and
 * then with the right one. It reads the status text that connect polls for. The registry is
 * emptied before and after, so the single saved storage it counts can only come from this save.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.mengniu.files.R;
import com.mengniu.files.storage.EditSmbServerActivity;
import com.mengniu.files.storage.EditWebDavServerActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SMB (Samba) and WebDAV (Apache with mod_dav) storages: the edit screen's connect reports the server's refusal,
 * then connects and saves.
 */
@RunWith(RobolectricTestRunner.class)
public class SmbWebDavConnectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void smbConnectRefusesAWrongPasswordThenSaves() throws Exception {
        // try-with-resources stops Samba even when an assertion fails.
        try (SambaServer samba = new SambaServer()) {
            assertConnects(EditSmbServerActivity.class, samba.port, samba.user, SambaServer.PASSWORD, "LOGON_FAILURE");
        }
    }

    @Test
    public void webDavConnectRefusesAWrongPasswordThenSaves() throws Exception {
        try (ApacheDavServer apache = new ApacheDavServer(folder.newFolder("apache"), "u", "p")) {
            // The refusal text differs by protocol: the SMB status name for Samba, the HTTP status
            // for Apache.
            assertConnects(EditWebDavServerActivity.class, apache.port, "u", "p", "HTTP 401");
        }
    }

    /** Fills the edit screen for the server; a wrong password shows the server's error, the right one saves it. */
    private static void assertConnects(Class<? extends Activity> screen, int port, String user, String password,
            String refusal) throws Exception {
        StorageRegistry.setStorages(Collections.emptyList());
        Activity edit = Robolectric.buildActivity(screen).setup().get();
        // Lets the screen finish its startup work on the main looper before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) edit.findViewById(R.id.hostEdit)).setText("127.0.0.1");
        ((TextView) edit.findViewById(R.id.portEdit)).setText(String.valueOf(port));
        ((TextView) edit.findViewById(R.id.usernameEdit)).setText(user);
        ((TextView) edit.findViewById(R.id.passwordEdit)).setText("wrong");
        String failed = connect(edit);
        // The status text is the assertion message, so an unexpected error is shown.
        assertTrue(failed, failed.startsWith("Could not connect") && failed.contains(refusal));
        ((TextView) edit.findViewById(R.id.passwordEdit)).setText(password);
        assertEquals("Connected", connect(edit));
        // Only the successful connect saved a storage; the refused one added nothing.
        assertEquals(1, ((List<?>) StorageRegistry.STORAGES.currentValue()).size());
        StorageRegistry.setStorages(Collections.emptyList());
    }

    private static String connect(Activity edit) throws InterruptedException {
        edit.findViewById(R.id.saveButton).performClick();
        TextView status = edit.findViewById(R.id.connectStatus);
        // Polls up to 300 times, 50 ms apart (about 15 seconds), and idles the main looper each
        // turn so the result posted to it reaches the status view.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = status.getText().toString();
            if (text.startsWith("Could not connect") || text.equals("Connected")) {
                return text;
            }
            Thread.sleep(50);
        }
        // On timeout the current text is returned, so the caller's assertion reports it.
        return status.getText().toString();
    }
}
