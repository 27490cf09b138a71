package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;

import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.storage.EditSftpServerFragment;
import com.mengniu.files.storage.SftpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NET job 1, SFTP form: the authentication type switches the password and private key fields; no host, no server. */
@RunWith(RobolectricTestRunner.class)
public class EditSftpServerFormTest {
    @Test
    public void authTypeSwitchesFieldsAndMissingHostIsRefused() {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        EditSftpServerFragment fragment = new EditSftpServerFragment();
        fragment.activity = activity;
        fragment.onCreateView(LayoutInflater.from(activity), null);
        assertEquals(View.VISIBLE, fragment.passwordEdit.getVisibility());
        assertEquals(View.GONE, fragment.privateKeyEdit.getVisibility());

        fragment.authenticationTypeEdit.setText("Public key");
        assertEquals(View.GONE, fragment.passwordEdit.getVisibility());
        assertEquals(View.VISIBLE, fragment.privateKeyEdit.getVisibility());

        assertNull(fragment.createServer());
        assertNotNull(fragment.hostEdit.getError());
        fragment.hostEdit.setText("127.0.0.1");
        assertNull(fragment.hostEdit.getError());
        fragment.portEdit.setText("2222");
        fragment.privateKeyEdit.setText("KEY");
        SftpServer server = fragment.createServer();
        assertEquals(2222, server.port);
        assertEquals("KEY", server.password);
    }
}
