package com.mengniu.files.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.mengniu.files.R;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StorageRegistry;

/** NET job 1 for SMB (Samba) and WebDAV (Apache with mod_dav): the edit screen's connect reports the server's refusal, then connects and saves. */
@RunWith(RobolectricTestRunner.class)
public class SmbWebDavConnectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void smbConnectRefusesAWrongPasswordThenSaves() throws Exception {
        File dir = folder.newFolder("smb");
        int port = freePort();
        String d = dir.getAbsolutePath();
        write(new File(dir, "smb.conf"), "[global]\nsmb ports = " + port + "\ninterfaces = 127.0.0.1\nbind interfaces only = yes\n"
                + "private dir = " + d + "\nlock directory = " + d + "\nstate directory = " + d + "\ncache directory = " + d
                + "\npid directory = " + d + "\nncalrpc dir = " + d + "/rpc\npassdb backend = tdbsam:" + d + "/passdb.tdb\n"
                + "log file = " + d + "/log\ndisable netbios = yes\nload printers = no\n[share]\npath = " + d + "\n");
        Process add = new ProcessBuilder("smbpasswd", "-c", d + "/smb.conf", "-a", "-s", "root").start();
        add.getOutputStream().write("p\np\n".getBytes(StandardCharsets.UTF_8));
        add.getOutputStream().close();
        assertEquals(0, add.waitFor());
        Process smbd = new ProcessBuilder("setsid", "smbd", "-s", d + "/smb.conf", "--foreground", "--no-process-group")
                .redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
        try {
            awaitPort(port);
            assertConnects(EditSmbServerActivity.class, port, "root", "LOGON_FAILURE");
        } finally {
            smbd.destroy();
            smbd.waitFor();
        }
    }

    @Test
    public void webDavConnectRefusesAWrongPasswordThenSaves() throws Exception {
        File dir = folder.newFolder("dav");
        new File(dir, "root").mkdir();
        // Apache's worker user must reach the served folder.
        folder.getRoot().setExecutable(true, false);
        dir.setExecutable(true, false);
        dir.setWritable(true, false);
        int port = freePort();
        String d = dir.getAbsolutePath();
        String sha = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest("p".getBytes(StandardCharsets.UTF_8)));
        write(new File(dir, "users"), "u:{SHA}" + sha + "\n");
        StringBuilder conf = new StringBuilder("ServerRoot " + d + "\nListen 127.0.0.1:" + port + "\nPidFile " + d
                + "/pid\nErrorLog " + d + "/error.log\nServerName 127.0.0.1\nUser www-data\nGroup www-data\n");
        for (String module : new String[] {"mpm_event", "authz_core", "authz_user", "authn_core", "authn_file", "auth_basic",
                "dav", "dav_fs"}) {
            conf.append("LoadModule ").append(module).append("_module /usr/lib/apache2/modules/mod_").append(module).append(".so\n");
        }
        conf.append("DavLockDB " + d + "/lock\nDocumentRoot " + d + "/root\n<Directory " + d + "/root>\nDav On\nAuthType Basic\n"
                + "AuthName dav\nAuthUserFile " + d + "/users\nRequire valid-user\n</Directory>\n");
        write(new File(dir, "httpd.conf"), conf.toString());
        Process apache = new ProcessBuilder("apache2", "-f", d + "/httpd.conf", "-DFOREGROUND")
                .redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
        try {
            awaitPort(port);
            assertConnects(EditWebDavServerActivity.class, port, "u", "HTTP 401");
        } finally {
            apache.destroy();
            apache.waitFor();
        }
    }

    /** Fills the edit screen for the server; a wrong password shows the server's error, the right one saves it. */
    private static void assertConnects(Class<? extends Activity> screen, int port, String user, String refusal)
            throws Exception {
        StorageRegistry.setStorages(Collections.emptyList());
        Activity edit = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) edit.findViewById(R.id.hostEdit)).setText("127.0.0.1");
        ((TextView) edit.findViewById(R.id.portEdit)).setText(String.valueOf(port));
        ((TextView) edit.findViewById(R.id.usernameEdit)).setText(user);
        ((TextView) edit.findViewById(R.id.passwordEdit)).setText("wrong");
        String failed = connect(edit);
        assertTrue(failed, failed.startsWith("Could not connect") && failed.contains(refusal));
        ((TextView) edit.findViewById(R.id.passwordEdit)).setText("p");
        assertEquals("Connected", connect(edit));
        assertEquals(1, ((List<?>) StorageRegistry.STORAGES.currentValue()).size());
        StorageRegistry.setStorages(Collections.emptyList());
    }

    private static String connect(Activity edit) throws InterruptedException {
        edit.findViewById(R.id.saveButton).performClick();
        TextView status = edit.findViewById(R.id.connectStatus);
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = status.getText().toString();
            if (text.startsWith("Could not connect") || text.equals("Connected")) {
                return text;
            }
            Thread.sleep(50);
        }
        return status.getText().toString();
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void awaitPort(int port) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }
}
