// Stands in for java8.nio.channels.SeekableByteChannel (the java.nio backport).
package java8.nio.channels;

public interface SeekableByteChannel extends java.nio.channels.SeekableByteChannel {
}
