package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.mengniu.files.storage.EditServerActivity;
import com.mengniu.files.storage.EditSftpServerActivity;
import com.mengniu.files.storage.EditSftpServerFragment;
import com.mengniu.files.storage.SftpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SFTP edit form: the authentication type switches the password and private key fields, a chosen key file
 * loads into the key field; no host, no server; a recreation keeps what was typed; a saved key storage opens with its key.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSftpServerFormTest {
    @Test
    public void authTypeSwitchesFieldsKeyFileLoadsAndMissingHostIsRefused() throws Exception {
        ActivityController<EditSftpServerActivity> controller = Robolectric.buildActivity(EditSftpServerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EditSftpServerActivity activity = controller.get();
        EditSftpServerFragment fragment = shown(activity);
        assertEquals(View.VISIBLE, fragment.passwordEdit.getVisibility());
        assertEquals(View.GONE, fragment.privateKeyEdit.getVisibility());

        fragment.authenticationTypeEdit.setText("Public key");
        assertEquals(View.GONE, fragment.passwordEdit.getVisibility());
        assertEquals(View.VISIBLE, fragment.privateKeyEdit.getVisibility());

        File key = new File(activity.getCacheDir(), "id_ed25519");
        Files.writeString(key.toPath(), "-----BEGIN OPENSSH PRIVATE KEY-----\nAAAA\n");
        // The picker answers with a document of another app's provider.
        Robolectric.setupContentProvider(ContentFileSystemProviderTest.DocsProvider.class, "test.docs");
        ContentFileSystemProviderTest.DocsProvider.file = key;
        fragment.loadPrivateKeyButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.docs/doc")));
        for (int i = 0; i < 250 && fragment.privateKeyEdit.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("-----BEGIN OPENSSH PRIVATE KEY-----\nAAAA\n", fragment.privateKeyEdit.getText().toString());

        assertNull(fragment.createServer());
        assertNotNull(fragment.hostEdit.getError());
        fragment.hostEdit.setText("127.0.0.1");
        assertNull(fragment.hostEdit.getError());
        fragment.portEdit.setText("2222");
        SftpServer server = fragment.createServer();
        assertEquals(2222, server.port);
        assertEquals("-----BEGIN OPENSSH PRIVATE KEY-----\nAAAA\n", server.password);

        // A recreation (rotation) shows the form again with what was typed.
        controller.recreate();
        assertEquals("127.0.0.1", shown(controller.get()).hostEdit.getText().toString());
        assertEquals(2222, shown(controller.get()).createServer().port);

        // Saved and opened for editing, it shows its key under the public key type.
        EditSftpServerActivity edit = Robolectric.buildActivity(EditSftpServerActivity.class,
                EditServerActivity.editIntent(activity, server)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = shown(edit);
        assertEquals("Public key", fragment.authenticationTypeEdit.getText().toString());
        assertEquals(View.VISIBLE, fragment.privateKeyEdit.getVisibility());
        assertEquals(server.password, fragment.privateKeyEdit.getText().toString());
    }

    private static EditSftpServerFragment shown(EditSftpServerActivity activity) {
        return (EditSftpServerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
