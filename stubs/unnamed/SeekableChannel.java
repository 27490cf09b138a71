// Stands in for java8.nio.channels.SeekableByteChannel's position/truncate bridges (the java.nio backport).
package unnamed;

import java8.nio.channels.SeekableByteChannel;

public interface SeekableChannel extends SeekableByteChannel {
    default SeekableChannel truncateSeekable(long size) {
        try {
            truncate(size);
            return this;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    default SeekableChannel positionSeekable(long newPosition) {
        try {
            position(newPosition);
            return this;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
