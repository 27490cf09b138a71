// Stands in for java8.nio.channels.FileChannel (the java.nio backport): a java.nio FileChannel that is also a SeekableChannel.
package java8.nio.channels;

import unnamed.SeekableChannel;

public abstract class FileChannel extends java.nio.channels.FileChannel implements SeekableChannel {
    @Override
    public SeekableChannel truncateSeekable(long size) {
        try {
            truncate(size);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SeekableChannel positionSeekable(long newPosition) {
        try {
            position(newPosition);
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
