package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;
import com.mengniu.files.storage.FtpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NET job 3, FTP: a saved FTP storage's path, against the app's own FTP server, through FileIo. */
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

            List<String> names = new ArrayList<>();
            try (DirectoryEntries entries = FileIo.newDirectoryStream(root)) {
                for (ContentUri entry : entries) {
                    names.add(entry.getFileName().toString());
                }
            }
            assertEquals(Collections.singletonList("a.txt"), names);
            assertArrayEquals("ftp data".getBytes(StandardCharsets.UTF_8), FileIo.readAllBytes(root.resolve("a.txt")));

            try (OutputStream out = FileIo.newOutputStream(root.resolve("b.txt"))) {
                out.write("written".getBytes(StandardCharsets.UTF_8));
            }
            FileIo.move(root.resolve("b.txt"), root.resolve("c.txt"));
            assertEquals(7, FileIo.readBasicAttributes(root.resolve("c.txt")).size());
            assertArrayEquals("written".getBytes(StandardCharsets.UTF_8),
                    Files.readAllBytes(new File(home, "c.txt").toPath()));

            FileIo.delete(root.resolve("c.txt"));
            assertFalse(new File(home, "c.txt").exists());
            assertTrue(FileIo.readBasicAttributes(root).isDirectory());
        } finally {
            ((DefaultFtpServer) start.random).stop();
            StorageRegistry.setStorages(Collections.emptyList());
        }
    }
}
