/*
 * Copies length bytes on the server in steps of up to 1 MiB, each to the same offset in the
 * target, calling back with the total copied so far.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.TransportException;

/**
 * Copies a file on the server (server-side copy), in pieces so that progress can be told.
 */
public final class ServerSideCopier {
    // 1 MiB per server-side copy request.
    static final long CHUNK_SIZE = 1048576L;

    public static void copyFile(OpenFile source, OpenFile target, long length, ProgressCallback callback)
            throws Buffer.BufferException, TransportException {
        long offset = 0;
        // The do-while runs at least once, so length 0 still sends one zero-byte copy and reports
        // 0. A 2.5 MiB file goes as 1, 1 and 0.5 MiB, with progress reported at 1, 2 and 2.5 MiB.
        do {
            long count = Math.min(CHUNK_SIZE, length - offset);
            source.file.remoteCopyTo(offset, target.file, offset, count);
            offset += count;
            if (callback != null) {
                callback.onProgress(offset);
            }
        } while (offset < length);
    }
}
