/*
 * Tests the FTP client pieces without Android. A SessionFileChannel reads at an offset and writes
 * a new file against an embedded Apache FtpServer, and a RegexListParser subclass turns Unix and
 * DOS listing lines into FtpEntry values. The server has one user whose home is a temporary folder
 * and who may write; it is stopped in a finally block. The parser test also checks how a listing
 * configuration's date formats fall back to the parser's defaults.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.net.ftp.FTP;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FtpClientPiecesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelReadsFromPositionAndWritesNewFile() throws Exception {
        File home = folder.newFolder("home");
        // Ten ASCII bytes, so the reader's size is 10 and offset 4 points at the character 4.
        Files.write(new File(home, "a.txt").toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        int port;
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
        // WritePermission is what lets this user upload b.txt below.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        try {
            FtpClientSession session = new FtpClientSession();
            session.connect("127.0.0.1", port);
            assertTrue(session.login("u", "p"));
            // Passive mode and binary type are set on the session before any channel uses it, so
            // bytes travel unchanged.
            session.enterLocalPassiveMode();
            session.setFileType(FTP.BINARY_FILE_TYPE);
            FtpClientPool pool = new FtpClientPool();

            SessionFileChannel reader = new SessionFileChannel(session, pool, "/a.txt", false);
            assertEquals(10, reader.size());
            // Seeking to position 4 and then reading 3 bytes of 0123456789 must return 456.
            reader.position(4);
            ByteBuffer buffer = ByteBuffer.allocate(3);
            assertEquals(3, reader.read(buffer));
            assertEquals("456", new String(buffer.array(), StandardCharsets.US_ASCII));
            reader.close();

            // A channel on a path that does not exist yet. Writing hello and closing must leave
            // b.txt in the home folder with exactly those bytes.
            SessionFileChannel writer = new SessionFileChannel(session, pool, "/b.txt", false);
            writer.write(ByteBuffer.wrap("hello".getBytes(StandardCharsets.US_ASCII)));
            writer.close();
            assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII),
                    Files.readAllBytes(new File(home, "b.txt").toPath()));
            session.disconnect();
        } finally {
            server.stop();
        }
    }

    /** A DOS parser on the built-in pattern and a Unix one on its own, as commons-net's concrete parsers use them. */
    private static final class Parser extends RegexListParser {
        Parser() {
        }

        Parser(String regex) {
            super(regex);
        }

        @Override
        public FtpEntry parseRecord(String line) {
            // A line the pattern does not match yields null, as the total 8 lines below do.
            if (!matches(line)) {
                return null;
            }
            FtpEntry entry = new FtpEntry();
            entry.rawListing = line;
            // In the Unix layout, group 1 is the ten-character permission string, and a leading d
            // marks a directory. Any other line is read in the DOS layout.
            if (group(1).matches("[-dl][-rwxsStT]{9}")) {
                entry.type = group(1).charAt(0) == 'd' ? FtpEntry.DIRECTORY_TYPE : FtpEntry.FILE_TYPE;
                entry.size = Long.parseLong(group(2));
                entry.name = group(3);
            } else {
                // In the DOS layout, group 3 is set only on <DIR> rows and group 4 only on file
                // rows. A missing size is stored as -1.
                entry.type = group(3) != null ? FtpEntry.DIRECTORY_TYPE : FtpEntry.FILE_TYPE;
                entry.size = group(4) != null ? Long.parseLong(group(4)) : -1;
                entry.name = group(5);
            }
            return entry;
        }

        @Override
        public FtpListingConfig getDefaultConfiguration() {
            // The default and recent date formats, used when configure gets null or a
            // configuration that lacks one of them.
            return new FtpListingConfig("MMM d yyyy", "MMM d HH:mm");
        }
    }

    @Test
    public void parsersReadUnixAndDosLinesAndSkipOthers() {
        Parser dos = new Parser();
        // A name containing a space is kept whole, so the name group runs to the end of the line.
        FtpEntry file = dos.parseRecord("05-26-24  10:15AM              1234 report 2024.txt");
        assertEquals("report 2024.txt", file.name);
        assertEquals(1234, file.size);
        assertTrue(dos.parseRecord("05-26-24  10:16AM       <DIR>          docs").isDirectory());

        // The Unix pattern skips links, owner, group, month, day and time, and captures only
        // permissions, size and name.
        Parser unix = new Parser("(\\S{10})\\s+\\d+\\s+\\S+\\s+\\S+\\s+(\\d+)\\s+\\S+\\s+\\d+\\s+[\\d:]+\\s+(.+)");
        FtpEntry unixFile = unix.parseRecord("-rw-r--r--   1 user  group     42 Jan  5 12:00 notes.md");
        assertEquals("notes.md", unixFile.name);
        assertEquals(42, unixFile.size);
        assertTrue(unix.parseRecord("drwxr-xr-x   2 user  group   4096 Jan  5 12:00 src").isDirectory());

        // total 8 matches neither pattern. After that failed match, group(1) returns null rather
        // than a group left over from an earlier line.
        assertNull(unix.parseRecord("total 8"));
        assertNull(unix.group(1));
        assertNull(dos.parseRecord("total 8"));

        // The configured date formats reach the timestamp parser.
        dos.configure(null);
        assertEquals("MMM d yyyy", dos.timestampParser.defaultFormat.toPattern());
        FtpListingConfig partial = new FtpListingConfig(null, "d MMM HH:mm");
        // A configuration with a null default format takes the default from
        // getDefaultConfiguration but keeps its own recent format.
        unix.configure(partial);
        assertEquals(Arrays.asList("MMM d yyyy", "d MMM HH:mm"),
                Arrays.asList(unix.timestampParser.defaultFormat.toPattern(), unix.timestampParser.recentFormat.toPattern()));
    }
}
