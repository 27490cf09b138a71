package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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

    @Test
    public void listsReadsWritesRenamesAndDeletesWithSavedCredentials() throws Exception {
        try (ApacheDavServer apache = new ApacheDavServer(folder.newFolder("apache"), "alice", "secret")) {
            File dav = apache.dav;
            int port = apache.port;
            Files.write(new File(dav, "a.txt").toPath(), "dav data".getBytes(StandardCharsets.UTF_8));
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
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
