/*
 * Runs the shared StorageBrowsing routine against a real DAV server that ApacheDavServer starts in
 * a temporary folder. The credentials live only in StorageRegistry. The routine then replaces the
 * registry entry with one holding a wrong password but keeps the root path from before. The next
 * call must fail with AccessDeniedException, so the password is read from the registry at request
 * time and not fixed when the path is created.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import java8.nio.file.AccessDeniedException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WebDAV: a saved WebDAV storage's path, against Debian's apache2 with mod_dav and basic auth, through
 * FileIo; requests carry the saved credentials, and a wrong saved password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDavFileSystemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsReadsWritesRenamesAndDeletesWithSavedCredentials() throws Exception {
        // try-with-resources stops the server, and finally clears the registry, on both success
        // and failure.
        try (ApacheDavServer apache = new ApacheDavServer(folder.newFolder("apache"), "alice", "secret")) {
            File dav = apache.dav;
            int port = apache.port;
            // a.txt must exist before browsing, because the routine expects exactly this one
            // entry.
            Files.write(new File(dav, "a.txt").toPath(), "dav data".getBytes(StandardCharsets.UTF_8));
            WebDavServer server = new WebDavServer("127.0.0.1", port, "alice", "secret", "/", "");
            StorageRegistry.setStorages(Collections.singletonList(server));
            ContentUri root = server.getPath();

            // The new name contains a space, so writing and renaming must cope with a name that
            // needs escaping in a URL.
            StorageBrowsing.assertListsReadsWritesRenamesAndDeletes(root, dav, "dav data", "b c.txt");

            StorageRegistry.setStorages(Collections.singletonList(
                    new WebDavServer("127.0.0.1", port, "alice", "wrong", "/", "")));
            try {
                // root is the path from the first server entry, reused after the password change.
                FileIo.readBasicAttributes(root.resolve("a.txt"));
                fail();
            } catch (Exception e) {
                // e.toString() is the assertion message, so a failure shows which exception was
                // actually thrown.
                assertTrue(e.toString(), e instanceof AccessDeniedException);
            }
        } finally {
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
