/*
 * File channel over one remote path, reached through an FTP client session, that supplies the
 * transfers behind BufferedChannel's buffering. Each operation holds lock2 while using the
 * session, so a position it sets is the one its transfer sees. Reads, writes and truncation first
 * move the session position to the offset when it is non-negative. Closing returns the session to
 * the pool.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.apache.commons.net.ftp.FTPReply;

public final class SessionFileChannel extends BufferedChannel {

    /**
     * Held until closeImpl hands it back to clientPool.
     */
    public final FtpClientSession session;

    public final Object lock2;

    public final FtpClientPool clientPool;

    public final String path;

    public SessionFileChannel(
            FtpClientSession session,
            FtpClientPool clientPool,
            String path,
            boolean directory) {
        super(0, 26, directory, false);
        this.session = session;
        this.clientPool = clientPool;
        this.path = path;
        this.lock2 = new Object();
    }

    @Override
    public final void closeImpl() {
        synchronized (this.lock2) {
            this.clientPool.release(this.session);
        }
    }

    @Override
    public final ByteBuffer createBuffer(int size, long offset) {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(size);

            synchronized (this.lock2) {
                FtpClientSession current = this.session;
                // A negative offset leaves the session position as it was.
                if (offset >= 0L) {
                    current.position = offset;
                } else {
                    current.getClass();
                }

                // A null stream counts as a failure and goes through FtpReplies.fail.
                RetrievedFileStream reader = this.session.retrieveStream(this.path);
                if (reader == null) {
                    FtpReplies.fail(this.session);
                    throw null;
                }

                int bytesRead = 0;
                try {
                    try {
                        byte[] array = buffer.array();
                        int arrayOffset = buffer.arrayOffset();
                        int read;
                        // One read may return fewer bytes than asked, so reads repeat until size
                        // bytes arrive or the stream ends. With size 8192 and 3000 bytes left in
                        // the file, the loop stops at -1 with bytesRead 3000.
                        for (; bytesRead < size; bytesRead += read) {
                            read = reader.read(array, arrayOffset + bytesRead, size - bytesRead);
                            if (read == -1) {
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            // The stream is closed through closeQuietly with the original error,
                            // which is then rethrown.
                            DrawableUtils.closeQuietly(reader, e);
                        }
                    }
                    // The limit covers only the bytes actually read, so a short read at end of
                    // file gives a smaller buffer.
                    reader.close();
                    ((Buffer) buffer).limit(bytesRead);
                } finally {
                    // The session's finish step runs whether the read succeeded or threw.
                    this.session.finish();
                }

                return buffer;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unchanged, without wrapping.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void writeAt(long offset, ByteBuffer buffer) {
        synchronized (this.lock2) {
            FtpClientSession current = this.session;
            if (offset >= 0L) {
                current.position = offset;
            } else {
                current.getClass();
            }

            ByteBufferInputStream record = new ByteBufferInputStream();
            // The buffer is exposed as an input stream for the upload and detached again
            // afterwards.
            record.buffer = buffer;
            try {
                if (!this.session.invoke(37, this.path, record)) {
                    FtpReplies.fail(this.session);
                    throw null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    DrawableUtils.closeQuietly(record, e);
                }
            }
            record.buffer = null;
        }
    }

    @Override
    public final void appendBuffer(ByteBuffer buffer) {
        synchronized (this.lock2) {
            ByteBufferInputStream record = new ByteBufferInputStream();
            record.buffer = buffer;
            try {
                // Unlike writeAt, no position is set before this upload.
                if (!this.session.invoke(4, this.path, record)) {
                    FtpReplies.fail(this.session);
                    throw null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    DrawableUtils.closeQuietly(record, e);
                }
            }
            record.buffer = null;
        }
    }

    @Override
    public final long sizeInternal() {
        String response;
        synchronized (this.lock2) {
            FtpClientSession state = this.session;
            // The size is taken from the first reply line after its four-character prefix; for a
            // line "213 1024" that leaves "1024".
            if (FTPReply.isPositiveCompletion(state.query("SIZE", this.path))) {
                response = ((String) state.lines.get(0)).substring(4);
            } else {
                response = null;
            }

            if (response == null) {
                FtpReplies.fail(this.session);
                throw null;
            }
        }

        // An unparsable size is reported and treated as 0 instead of throwing.
        Long size = StringSuffixes.parseLong(response);
        if (size != null) {
            return size;
        }
        ErrorReporter.report("Invalid size " + response);
        return 0L;
    }

    @Override
    public final void truncateInternal(long offset) {
        synchronized (this.lock2) {
            FtpClientSession current = this.session;
            if (offset >= 0L) {
                current.position = offset;
            } else {
                current.getClass();
            }

            ClassReferenceHelper.touch(InputStream.class);
            // Truncation uploads a CompletionRecord from the given position instead of a buffer.
            CompletionRecord record = new CompletionRecord();
            try {
                if (!this.session.invoke(37, this.path, record)) {
                    FtpReplies.fail(this.session);
                    throw null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    DrawableUtils.closeQuietly(record, e);
                }
            }
            record.completed = true;
        }
    }

    /**
     * Lets a checked exception escape a method that does not declare it; the return type allows
     * writing throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
