// Stands in for java8.nio.channels.SeekableByteChannel (the java.nio backport), under the name its callers use.
package unnamed;

import java.nio.channels.SeekableByteChannel;

public interface ChannelView extends SeekableByteChannel {
}
