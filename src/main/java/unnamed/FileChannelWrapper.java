/*
 * Adapts a ChannelWrapper to the java8.nio FileChannel API, passing reads, writes, transfers,
 * locks, maps, size and position queries straight to the delegate's underlying channel. force,
 * truncate and position(long) go through methods on the delegate itself, and the last two return
 * this so calls can be chained. Closing runs through implCloseChannel, which closes the delegate
 * and then marks the backing file as not open in FileUtils. Most forwarding methods call
 * getClass() on an argument first, so a null argument fails with NullPointerException before
 * reaching the channel.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelWrapper extends java8.nio.channels.FileChannel {
  /**
   * File whose open flag in FileUtils is cleared when this channel closes.
   */
  public final File backingFile;
  
  public final ChannelWrapper delegate;
  
  public FileChannelWrapper(ChannelWrapper delegate, File file) {
    this.backingFile = file;
    this.delegate = delegate;
  }
  
  public final void closeWrapped() throws IOException {
    this.delegate.close();
  }
  
  public final void force(boolean metaData) throws IOException {
    this.delegate.force(metaData);
  }
  
  /**
   * The delegate is closed first. The file is marked closed even if that close throws.
   */
  public final void implCloseChannel() throws IOException {
    try {
      closeWrapped();
    } finally {
      SynchronizedLazyImpl logger = FileUtils.logger;
      FileUtils.setOpen(this.backingFile, false);
    }
  }
  
  public final FileLock lock(long position, long size, boolean shared) throws IOException {
    FileLock fileLock = this.delegate.channel.lock(position, size, shared);
    // Forces a NullPointerException here if the channel ever hands back a null lock, so callers of
    // lock never see null.
    fileLock.getClass();
    return fileLock;
  }
  
  public final MappedByteBuffer map(FileChannel.MapMode mode, long position, long size) throws IOException {
    mode.getClass();
    MappedByteBuffer mappedByteBuffer = this.delegate.channel.map(mode, position, size);
    mappedByteBuffer.getClass();
    return mappedByteBuffer;
  }
  
  public final long position() {
    try {
      return this.delegate.channel.position();
    } catch (Throwable throwable) {
      // position() declares no checked exception, so an IOException from the channel is rethrown
      // unchanged through rethrow instead of being wrapped.
      throw rethrow(throwable);
    } 
  }
  
  public final int read(ByteBuffer dst) throws IOException {
    dst.getClass();
    return this.delegate.channel.read(dst);
  }
  
  public final long size() {
    try {
      return this.delegate.channel.size();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  public final long transferFrom(ReadableByteChannel src, long position, long count) throws IOException {
    src.getClass();
    return this.delegate.channel.transferFrom(src, position, count);
  }
  
  public final long transferTo(long position, long count, WritableByteChannel target) throws IOException {
    target.getClass();
    return this.delegate.channel.transferTo(position, count, target);
  }
  
  public final FileLock tryLock(long position, long size, boolean shared) throws IOException {
    // Unlike lock, the result is not null-checked, because tryLock returns null when another
    // program already holds an overlapping lock.
    return this.delegate.channel.tryLock(position, size, shared);
  }
  
  public final int write(ByteBuffer src) throws IOException {
    src.getClass();
    return this.delegate.channel.write(src);
  }
  
  public final FileChannel truncate(long size) {
    // Truncation goes through the delegate's checked helper rather than the raw channel, and this
    // wrapper is returned so calls can be chained.
    this.delegate.truncateChecked(size);
    return this;
  }
  
  public final FileChannel position(long newPosition) {
    this.delegate.positionChecked(newPosition);
    return this;
  }
  
  public final long read(ByteBuffer[] dsts, int offset, int length) throws IOException {
    dsts.getClass();
    return this.delegate.channel.read(dsts, offset, length);
  }
  
  public final long write(ByteBuffer[] srcs, int offset, int length) throws IOException {
    srcs.getClass();
    return this.delegate.channel.write(srcs, offset, length);
  }
  
  public final int read(ByteBuffer dst, long position) throws IOException {
    dst.getClass();
    return this.delegate.channel.read(dst, position);
  }
  
  public final int write(ByteBuffer src, long position) throws IOException {
    src.getClass();
    return this.delegate.channel.write(src, position);
  }
  
  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, so the compiler accepts the throw while the
    // original checked exception propagates unchanged; the return type only lets callers write
    // throw rethrow(t).
    throw (T) thrown;
  }
}
