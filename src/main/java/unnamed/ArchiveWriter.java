/*
 * Streams entries into a zip over a seekable channel. writeDirectory and writeFile each open and
 * close one entry, and close finishes the archive without closing the channel. Calls must not
 * overlap, because all of them share one ZipOutputStream, and no entry can follow close. The
 * format, filter and password values are stored but never read.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java8.nio.channels.SeekableByteChannel;

/**
 * Writes an archive into a channel: a zip, through java.util.zip. The format, filter and password
 * arguments name the choices the archive dialog may make; zip without a password is what is written.
 */
public final class ArchiveWriter implements Closeable {
    public final int format;
    public final int filter;
    public final String password;
    /**
     * Writes through Channels.newOutputStream, so every byte written reaches the channel at its
     * current position.
     */
    private final ZipOutputStream zip;

    public ArchiveWriter(SeekableByteChannel channel, int format, int filter, String password) {
        this.format = format;
        this.filter = filter;
        this.password = password;
        zip = new ZipOutputStream(Channels.newOutputStream(channel));
    }

    /** Adds a folder entry under the name. */
    public void writeDirectory(String name) throws IOException {
        // Zip marks folders with a trailing slash, added only when missing, so "a" and "a/" both
        // become "a/".
        zip.putNextEntry(new ZipEntry(name.endsWith("/") ? name : name + "/"));
        zip.closeEntry();
    }

    /** Adds a file entry under the name with the bytes of the path, telling the tracker of each block. */
    public void writeFile(String name, ContentUri path, ProgressTracker tracker) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        // An 8 KiB copy buffer; the tracker gets each chunk's byte count, so its additions sum to
        // the file's size.
        byte[] buffer = new byte[8192];
        try (InputStream in = FileIo.newInputStream(path)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                zip.write(buffer, 0, n);
                tracker.add(n);
            }
        }
        zip.closeEntry();
    }

    /** Ends the archive; the channel stays open for its owner to close. */
    @Override
    public void close() throws IOException {
        // finish writes the zip's central directory but, unlike close, leaves the underlying
        // stream, and so the channel, open.
        zip.finish();
    }
}
