package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mengniu.files.provider.common.CopyOptionFlags;
import com.mengniu.files.provider.ftp.FtpPath;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.nio.file.FileAlreadyExistsException;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The FTP provider's copy within one server (CompatHelper.copyFile over FtpOperations), against Apache FtpServer on 127.0.0.1. */
public class CompatHelperFtpCopyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesContentAndTimeAndRefusesExistingTargetUnlessReplacing() throws Exception {
        File home = folder.newFolder("home");
        File source = new File(home, "a.txt");
        Files.write(source.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        // A fixed modification time lets the copy's time be compared exactly.
        Files.setLastModifiedTime(source.toPath(), FileTime.fromMillis(1_600_000_000_000L));
        int port;
        // Binding port 0 and closing the socket picks a free port for the FTP listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("u");
        user.setPassword("p");
        user.setHomeDirectory(home.getAbsolutePath());
        // Without WritePermission the user could not create b.txt in the home folder.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        try {
            // FtpPath takes host, port, user, password and a path relative to the user's home
            // folder.
            FtpPath from = new FtpPath("127.0.0.1", port, "u", "p", "/a.txt");
            FtpPath to = new FtpPath("127.0.0.1", port, "u", "p", "/b.txt");
            List<Long> progress = new ArrayList<>();
            CopyOptionFlags options = new CopyOptionFlags();
            // The listener receives byte counts whose total must equal the 10 bytes copied.
            options.progressListener = copied -> progress.add(copied);
            CompatHelper.copyFile(from, to, options);
            File target = new File(home, "b.txt");
            assertArrayEquals("0123456789".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(target.toPath()));
            assertEquals(1_600_000_000_000L, target.lastModified());
            assertEquals(10L, progress.stream().mapToLong(Long::longValue).sum());

            // New source content makes it visible whether the later copy overwrote the target.
            Files.write(source.toPath(), "new".getBytes(StandardCharsets.US_ASCII));
            try {
                CompatHelper.copyFile(from, to, new CopyOptionFlags());
                fail();
            } catch (Exception e) {
                // The actual exception is caught and checked by type, so a wrong failure is
                // reported rather than passing silently.
                assertTrue(e instanceof FileAlreadyExistsException);
            }
            options = new CopyOptionFlags();
            options.replaceExisting = true;
            CompatHelper.copyFile(from, to, options);
            assertArrayEquals("new".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(target.toPath()));
        } finally {
            // The server is stopped even when an assertion fails, so its port is freed.
            server.stop();
        }
    }
}
