/*
 * Runs an sshj client against an in-process SFTP server rooted at a temporary folder, and checks
 * SftpClient on one connection. It lists the root, reads a file through a RemoteHandle until end
 * of file, reads a symbolic link's target and renames a file. The folder is filled on local disk
 * before the server starts, and the rename is checked there too. The handle and the client are
 * closed before the SSH connection, and the server is stopped in finally even when an assertion
 * fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;

import org.apache.sshd.server.SshServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SftpClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsReadsReadsLinkAndRenames() throws Exception {
        File root = folder.newFolder("root");
        Files.write(new File(root, "a.txt").toPath(), "sftp data".getBytes(StandardCharsets.UTF_8));
        // The link's target is the relative name a.txt, so readLink is expected to return that
        // text as stored, not an absolute path.
        Files.createSymbolicLink(new File(root, "link").toPath(), new File("a.txt").toPath());
        SshServer server = SftpTestServer.start(root.toPath());
        try (SSHClient ssh = new SSHClient()) {
            ssh.addHostKeyVerifier(new PromiscuousVerifier());
            ssh.connect("127.0.0.1", server.getPort());
            ssh.authPassword("u", "p");
            SftpClient client = new SftpClient(ssh);

            LinkedList entries = client.listDirectory("/");
            Set<String> names = new HashSet<>();
            for (Object entry : entries) {
                names.add(((RemoteResourceInfo) entry).getName());
            }
            // containsAll rather than equality, so any further entries the server lists do not
            // fail the check.
            assertTrue(names.containsAll(java.util.Arrays.asList("a.txt", "link")));

            RemoteHandle file = client.open("/a.txt", EnumSet.of(OpenFlag.READ), new FileAttributes.Builder().build());
            byte[] bytes = new byte[64];
            // The 64-byte buffer holds all 9 bytes of content, so one read at offset 0 returns the
            // whole file.
            int read = file.read(0, bytes, 0, bytes.length);
            assertEquals("sftp data", new String(bytes, 0, read, StandardCharsets.UTF_8));
            // Reading from offset 9, the file's end, returns -1.
            assertEquals(-1, file.read(read, bytes, 0, bytes.length));
            file.close();

            assertEquals("a.txt", client.readLink("/link"));

            client.rename("/a.txt", "/b.txt");
            assertFalse(new File(root, "a.txt").exists());
            assertTrue(new File(root, "b.txt").exists());
            client.close();
        } finally {
            server.stop(true);
        }
    }
}
