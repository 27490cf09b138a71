/*
 * Starts the app's FTP server on a free port over a temporary home folder, registers a matching
 * FtpServer storage, and runs the shared list, read, write, rename and delete checks through the
 * storage's root path. The server is stopped and the registry emptied in finally, even when a
 * check fails.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;
import com.mengniu.files.storage.FtpServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FTP: a saved FTP storage's path, against the app's own FTP server, through FileIo. */
@RunWith(RobolectricTestRunner.class)
public class FtpFileSystemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsReadsWritesRenamesAndDeletes() throws Exception {
        File home = folder.newFolder("home");
        Files.write(new File(home, "a.txt").toPath(), "ftp data".getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        OaepBlockCipher start = new OaepBlockCipher("u", "p", port,
                LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(home.getAbsolutePath()), true);
        start.startFtpServer();
        try {
            FtpServer server = new FtpServer("127.0.0.1", port, "u", "p", "/", "");
            StorageRegistry.setStorages(Collections.singletonList(server));
            ContentUri root = server.getPath();

            // The shared checks expect ftp data in a.txt and use b.txt as the new file's name.
            StorageBrowsing.assertListsReadsWritesRenamesAndDeletes(root, home, "ftp data", "b.txt");
            // The storage's root must read as a directory.
            assertTrue(FileIo.readBasicAttributes(root).isDirectory());
        } finally {
            ((DefaultFtpServer) start.random).stop();
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
