// Stands in for sshj's SFTPEngine with the fields its callers use: the "sftp" subsystem of an SSH session, requests by id, and its stat, remove, removeDir and makeDir requests.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.schmizz.sshj.connection.channel.direct.Session;
import net.schmizz.sshj.connection.channel.direct.SessionFactory;
import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.SFTPException;

import org.slf4j.Logger;

public class SftpEngine implements Closeable {
    public final Session session;
    public final Session.Subsystem subsystem;
    public final OutputStream out;
    public final PacketReader reader;
    public final Log log = new Log(Loggers.getLogger(SftpEngine.class));
    public final SftpSettings settings = new SftpSettings();
    public final HashMap serverExtensions = new HashMap();
    /**
     * Stays 0 unless set from outside, because no INIT/VERSION handshake runs here, unlike sshj,
     * whose init() sends INIT and stores the version the server replies with.
     */
    public int operativeVersion;
    public int timeoutMs = 30000;
    private long requestId;

    public SftpEngine(SessionFactory ssh) throws IOException {
        session = ssh.startSession();
        subsystem = session.startSubsystem("sftp");
        out = subsystem.getOutputStream();
        reader = new PacketReader(subsystem.getInputStream());
    }

    public synchronized SftpRequest newRequest(PacketType type) {
        requestId = requestId + 1 & 0xffffffffL;
        return new SftpRequest(type, requestId);
    }

    /** Sends a request and waits for its reply; failures are thrown undeclared, as SFTPException. */
    public SftpResponse request(SftpRequest request) {
        try {
            java.util.concurrent.CompletableFuture<SftpResponse> future = reader.expectResponseTo(request.id);
            transmit(request);
            return future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw sneakyThrow(new SFTPException(e.getCause()));
        } catch (IOException | InterruptedException | TimeoutException e) {
            throw sneakyThrow(e instanceof SFTPException ? e : new SFTPException(e));
        }
    }

    /** The attributes of path, links followed (STAT) or not (LSTAT); a missing file is thrown as the server's error. */
    public net.schmizz.sshj.sftp.FileAttributes stat(String path, boolean followLinks) throws IOException {
        SftpRequest request = newRequest(followLinks ? PacketType.STAT : PacketType.LSTAT);
        request.putString(path, settings.charset);
        return request(request).ensureType(PacketType.ATTRS).readFileAttributes();
    }

    public void remove(String path) {
        SftpRequest request = newRequest(PacketType.REMOVE);
        request.putString(path, settings.charset);
        request(request).ensureStatusOk();
    }

    public void removeDir(String path) {
        SftpRequest request = newRequest(PacketType.RMDIR);
        request.putString(path, settings.charset);
        request(request).ensureStatusOk();
    }

    public void makeDir(String path) {
        SftpRequest request = newRequest(PacketType.MKDIR);
        request.putString(path, settings.charset);
        request.putAttributes(net.schmizz.sshj.sftp.FileAttributes.EMPTY);
        request(request).ensureStatusOk();
    }

    public synchronized void transmit(SftpPacket packet) throws IOException {
        int length = packet.available();
        out.write(new byte[] {(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length});
        out.write(packet.array(), packet.rpos(), length);
        out.flush();
    }

    @Override
    public void close() throws net.schmizz.sshj.transport.TransportException {
        try {
            subsystem.close();
            session.close();
        } catch (net.schmizz.sshj.transport.TransportException e) {
            throw e;
        } catch (IOException e) {
            throw new net.schmizz.sshj.transport.TransportException(e);
        }
        reader.interrupt();
    }

    /** The engine's log, with sshj's one-argument debug under the name its callers use. */
    public static final class Log {
        public final Logger logger;

        public Log(Logger logger) {
            this.logger = logger;
        }

        public void debug(String format, Object argument) {
            logger.debug(format, argument);
        }

        public void debugText(String message) {
            logger.debug(message);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
