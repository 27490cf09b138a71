// Stands in for java8.nio.channels.SeekableByteChannel's position/truncate bridges (the java.nio backport).
package unnamed;

public interface SeekableChannel extends ChannelView {
    SeekableChannel truncateSeekable(long size);

    SeekableChannel positionSeekable(long newPosition);
}
