package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import java8.nio.file.AccessDeniedException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * NET job 3, WebDAV: a saved WebDAV storage's path, against Debian's apache2 with mod_dav and basic auth, through
 * FileIo; requests carry the saved credentials, and a wrong saved password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDavFileSystemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String MODULES = "/usr/lib/apache2/modules/";

    @Test
    public void listsReadsWritesRenamesAndDeletesWithSavedCredentials() throws Exception {
        File base = folder.newFolder("apache");
        File dav = new File(base, "dav");
        assertTrue(dav.mkdir());
        Files.write(new File(dav, "a.txt").toPath(), "dav data".getBytes(StandardCharsets.UTF_8));
        // Apache's children run as www-data when started as root: they must reach and write the folders.
        for (File file : new File[] {folder.getRoot(), base, dav, new File(dav, "a.txt")}) {
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        }
        String sha = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest("secret".getBytes(StandardCharsets.UTF_8)));
        Files.write(new File(base, "htpasswd").toPath(), ("alice:{SHA}" + sha + "\n").getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String b = base.getAbsolutePath();
        StringBuilder conf = new StringBuilder();
        for (String module : new String[] {"mpm_prefork", "authz_core", "authn_core", "authn_file", "auth_basic",
                "authz_user", "dav", "dav_fs"}) {
            conf.append("LoadModule ").append(module).append("_module ").append(MODULES).append("mod_")
                    .append(module).append(".so\n");
        }
        conf.append("ServerRoot ").append(b).append("\nServerName 127.0.0.1\nListen 127.0.0.1:").append(port)
                .append("\nPidFile ").append(b).append("/httpd.pid\nErrorLog ").append(b)
                .append("/error.log\nDefaultRuntimeDir ").append(b).append("\nStartServers 1\n")
                .append("User www-data\nGroup www-data\nDavLockDB ").append(b).append("/davlock\n")
                .append("DocumentRoot ").append(dav).append("\n<Directory ").append(dav).append(">\n")
                .append("DAV On\nAuthType Basic\nAuthName dav\nAuthUserFile ").append(b).append("/htpasswd\n")
                .append("Require valid-user\n</Directory>\n");
        File confFile = new File(base, "httpd.conf");
        Files.write(confFile.toPath(), conf.toString().getBytes(StandardCharsets.UTF_8));
        // -k start runs Apache in a session of its own: when it stops it signals its whole process group.
        apache(confFile, "start");
        try {
            waitForPort(port);
            WebDavServer server = new WebDavServer("127.0.0.1", port, "alice", "secret", "/", "");
            StorageRegistry.setStorages(Collections.singletonList(server));
            ContentUri root = server.getPath();

            List<String> names = new ArrayList<>();
            try (DirectoryEntries entries = FileIo.newDirectoryStream(root)) {
                for (ContentUri entry : entries) {
                    names.add(entry.getFileName().toString());
                }
            }
            assertEquals(Collections.singletonList("a.txt"), names);
            assertArrayEquals("dav data".getBytes(StandardCharsets.UTF_8), FileIo.readAllBytes(root.resolve("a.txt")));

            try (OutputStream out = FileIo.newOutputStream(root.resolve("b c.txt"))) {
                out.write("written".getBytes(StandardCharsets.UTF_8));
            }
            FileIo.move(root.resolve("b c.txt"), root.resolve("c.txt"));
            assertEquals(7, FileIo.readBasicAttributes(root.resolve("c.txt")).size());
            assertArrayEquals("written".getBytes(StandardCharsets.UTF_8),
                    Files.readAllBytes(new File(dav, "c.txt").toPath()));
            assertFalse(new File(dav, "b c.txt").exists());

            FileIo.delete(root.resolve("c.txt"));
            assertFalse(new File(dav, "c.txt").exists());

            StorageRegistry.setStorages(Collections.singletonList(
                    new WebDavServer("127.0.0.1", port, "alice", "wrong", "/", "")));
            try {
                FileIo.readBasicAttributes(root.resolve("a.txt"));
                fail();
            } catch (Exception e) {
                assertTrue(e.toString(), e instanceof AccessDeniedException);
            }
        } finally {
            apache(confFile, "stop");
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }

    private static void apache(File conf, String command) throws Exception {
        new ProcessBuilder("/usr/sbin/apache2", "-f", conf.getAbsolutePath(), "-k", command)
                .redirectErrorStream(true).redirectOutput(new File(conf.getParentFile(), command + ".log"))
                .start().waitFor();
    }

    private static void waitForPort(int port) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        fail("apache2 did not start on " + port);
    }
}
