/*
 * Saves an SFTP storage that points at an in-process server rooted at a temporary folder, then
 * runs the shared browsing checks on its root path. It also checks that reading a missing file's
 * attributes fails with NoSuchFileException. The registry holds only this storage during the test
 * and is emptied in finally, after the server stops, so later tests start with no storages.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mengniu.files.storage.SftpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import java8.nio.file.NoSuchFileException;

import org.apache.sshd.server.SshServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SFTP: a saved SFTP storage's path, against Apache MINA SSHD, through FileIo. */
@RunWith(RobolectricTestRunner.class)
public class SftpFileSystemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsReadsWritesRenamesAndDeletes() throws Exception {
        File root = folder.newFolder("root");
        Files.write(new File(root, "a.txt").toPath(), "sftp data".getBytes(StandardCharsets.UTF_8));
        SshServer sshd = SftpTestServer.start(root.toPath());
        try {
            SftpServer server = new SftpServer("127.0.0.1", sshd.getPort(), "u", "p", "/", "");
            StorageRegistry.setStorages(Collections.singletonList(server));
            ContentUri dir = server.getPath();

            StorageBrowsing.assertListsReadsWritesRenamesAndDeletes(dir, root, "sftp data", "b.txt");
            try {
                FileIo.readBasicAttributes(dir.resolve("c.txt"));
                fail();
            } catch (Exception e) {
                // The exception's text is the assertion message, so a wrong exception type shows
                // what was thrown.
                assertTrue(e.toString(), e instanceof NoSuchFileException);
            }
        } finally {
            sshd.stop(true);
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
