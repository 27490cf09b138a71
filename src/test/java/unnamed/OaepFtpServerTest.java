/*
 * Exercises OaepBlockCipher in two roles. It works as an OAEP wrapper around a raw RSA engine with
 * SHA-256 digests, and, through a second constructor taking a user, password, port, home path and
 * flag, as a starter for an Apache FtpServer kept in its field random. The first test round-trips
 * a short message and expects a ciphertext with one changed bit to be rejected. The second logs in
 * over loopback, lists and downloads a file, and checks that an upload is refused and leaves
 * nothing on disk.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OaepFtpServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void oaepRoundTripsAndRefusesAChangedByte() throws Exception {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Public exponent 65537 with a 1024-bit modulus: 128 bytes leave room for 128 - 2*32 - 2 =
        // 62 message bytes under SHA-256 OAEP, well above the 6 bytes of "secret".
        generator.init(new RSAKeyGenerationParameters(java.math.BigInteger.valueOf(65537), new SecureRandom(), 1024, 80));
        AsymmetricCipherKeyPair keys = generator.generateKeyPair();
        byte[] input = "secret".getBytes(StandardCharsets.UTF_8);
        OaepBlockCipher encrypt = new OaepBlockCipher(new RSAEngine(), new SHA256Digest(), new SHA256Digest(), null);
        // Encryption takes ParametersWithRandom so the padding seed comes from a SecureRandom,
        // while decryption below needs only the private key.
        encrypt.init(true, new ParametersWithRandom(keys.getPublic(), new SecureRandom()));
        byte[] cipherText = encrypt.processBlock(input, 0, input.length);
        OaepBlockCipher decrypt = new OaepBlockCipher(new RSAEngine(), new SHA256Digest(), new SHA256Digest(), null);
        decrypt.init(false, keys.getPrivate());
        assertArrayEquals(input, decrypt.processBlock(cipherText, 0, cipherText.length));
        // Flipping the low bit of the middle byte must make OAEP decoding throw
        // InvalidCipherTextException instead of returning data.
        cipherText[cipherText.length / 2] ^= 1;
        try {
            decrypt.processBlock(cipherText, 0, cipherText.length);
            fail();
        } catch (InvalidCipherTextException expected) {
        }
    }

    /**
     * Binding port 0 lets the OS pick a free port; the socket is closed on return so that the
     * server can bind the port.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void ftpServerLogsInListsDownloadsAndRefusesWrites() throws Exception {
        File home = folder.newFolder("home");
        Files.write(new File(home, "a.txt").toPath(), "ftp data".getBytes(StandardCharsets.UTF_8));
        int port = freePort();
        // Serves the temporary home folder, which holds only a.txt, on the chosen port with user
        // "u" and password "p".
        OaepBlockCipher start = new OaepBlockCipher("u", "p", port, HOME_PATH(home), false);
        start.startFtpServer();
        try {
            FTPClient client = new FTPClient();
            client.connect("127.0.0.1", port);
            // A wrong password must fail before the right one succeeds on the same connection.
            assertFalse(client.login("u", "wrong"));
            assertTrue(client.login("u", "p"));
            // In passive mode the client opens the data connections, so transfers work over
            // loopback without the server connecting back.
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            // The LIST output names the file with its size.
            FTPFile[] listed = client.listFiles();
            assertEquals(1, listed.length);
            assertEquals("a.txt", listed[0].getName());
            // Eight bytes, the length of "ftp data".
            assertEquals(8, listed[0].getSize());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            assertTrue(client.retrieveFile("a.txt", out));
            assertArrayEquals("ftp data".getBytes(StandardCharsets.UTF_8), out.toByteArray());
            // The upload must be refused, and the server must not have created the file on disk.
            assertFalse(client.storeFile("b.txt", new ByteArrayInputStream(new byte[] {1})));
            assertFalse(new File(home, "b.txt").exists());
            client.disconnect();
        } finally {
            ((DefaultFtpServer) start.random).stop();
        }
    }

    // The home folder as a path of the app's path API: a LinuxPath of the local provider.
    private static ContentUri HOME_PATH(File home) {
        // Built from the absolute path, so the result does not depend on the working directory.
        return LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(home.getAbsolutePath());
    }
}
