// Stands in for sshj's RemoteResource with RemoteDirectory.scan and RemoteFile.read and write: an open SFTP handle.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedList;

import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.PathComponents;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.Response;
import net.schmizz.sshj.sftp.SFTPException;

public final class RemoteHandle implements Closeable {
    public final SftpEngine engine;
    public final String path;
    public final byte[] handle;

    public RemoteHandle(SftpEngine engine, String path, byte[] handle) {
        this.engine = engine;
        this.path = path;
        this.handle = handle;
    }

    /** Reads the entries of a directory handle until the server tells the end. */
    public LinkedList scan() {
        try {
            return scanEntries();
        } catch (IOException e) {
            // sshj's scan declares IOException; this stub rethrows it unchecked, so scan declares
            // nothing.
            throw sneakyThrow(e);
        }
    }

    private LinkedList scanEntries() throws IOException {
        LinkedList<RemoteResourceInfo> entries = new LinkedList<>();
        while (true) {
            SftpRequest request = engine.newRequest(PacketType.READDIR);
            request.putString(handle);
            SftpResponse response = engine.request(request);
            if (response.type == PacketType.STATUS) {
                int rpos = response.rpos();
                if (response.readUInt32AsInt() == Response.StatusCode.EOF.getCode()) {
                    return entries;
                }
                response.rpos(rpos);
            }
            response.ensureType(PacketType.NAME);
            int count = response.readUInt32AsInt();
            for (int i = 0; i < count; i++) {
                String name = response.readString(engine.settings.charset);
                response.readString();
                FileAttributes attrs = response.readFileAttributes();
                // sshj leaves out the "." and ".." entries and applies a filter; this stub adds
                // every entry the server names.
                entries.add(new RemoteResourceInfo(new PathComponents(path, name, "/"), attrs));
            }
        }
    }

    /** Reads up to len bytes of a file handle at offset; -1 at the end of the file. */
    public int read(long offset, byte[] to, int off, int len) throws IOException {
        SftpRequest request = engine.newRequest(PacketType.READ);
        request.putString(handle);
        request.putUInt64(offset);
        request.putUInt32(len);
        SftpResponse response = engine.request(request);
        if (response.type == PacketType.STATUS) {
            int rpos = response.rpos();
            if (response.readUInt32AsInt() == Response.StatusCode.EOF.getCode()) {
                return -1;
            }
            response.rpos(rpos);
        }
        response.ensureType(PacketType.DATA);
        int count = response.readUInt32AsInt();
        response.readRawBytes(to, off, count);
        return count;
    }

    /** Writes len bytes of data at offset of a file handle. */
    public void write(long offset, byte[] data, int off, int len) {
        SftpRequest request = engine.newRequest(PacketType.WRITE);
        request.putString(handle);
        request.putUInt64(offset);
        request.putString(data, off, len);
        engine.request(request).ensureStatusOk();
    }

    @Override
    public void close() {
        SftpRequest request = engine.newRequest(PacketType.CLOSE);
        request.putString(handle);
        engine.request(request).ensureStatusOk();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
