// Stands in for sshj's SFTP PacketReader: reads packets from the subsystem and hands each reply to the request waiting for it.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

public final class PacketReader extends Thread {
    public final InputStream in;
    public final ConcurrentHashMap<Long, CompletableFuture<SftpResponse>> waiting = new ConcurrentHashMap<>();

    public PacketReader(InputStream in) {
        this.in = in;
        setName("sftp reader");
        setDaemon(true);
    }

    private void readFully(byte[] bytes) throws IOException {
        int offset = 0;
        while (offset < bytes.length) {
            int read = in.read(bytes, offset, bytes.length - offset);
            if (read == -1) {
                throw new IOException("EOF while reading packet");
            }
            offset += read;
        }
    }

    public SftpPacket readPacket() throws IOException {
        byte[] header = new byte[4];
        readFully(header);
        int length = (header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff;
        byte[] body = new byte[length];
        readFully(body);
        SftpPacket packet = new SftpPacket();
        packet.putRawBytes(body);
        return packet;
    }

    public CompletableFuture<SftpResponse> expectResponseTo(long id) {
        CompletableFuture<SftpResponse> future = new CompletableFuture<>();
        waiting.put(id, future);
        return future;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                SftpResponse response = new SftpResponse(readPacket());
                CompletableFuture<SftpResponse> future = waiting.remove(response.id);
                // A reply with no waiting request is dropped here, while sshj's PacketReader
                // throws an SFTPException for it, which ends its reading loop.
                if (future != null) {
                    future.complete(response);
                }
            }
        } catch (IOException e) {
            for (CompletableFuture<SftpResponse> future : waiting.values()) {
                future.completeExceptionally(e);
            }
        }
    }
}
