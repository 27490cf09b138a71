/*
 * FileSystemProvider over ContentUri paths that reports back through an ErrorHolder. Opening an
 * input stream stores the open options in that holder and returns a placeholder stream. Every
 * other method checks its arguments for null and then throws AssertionError, so a null argument
 * raises NullPointerException first.
 */
package unnamed;

import java.net.URI;
import java.util.Objects;
import java.util.Set;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessMode;
import java8.nio.file.CopyOption;
import java8.nio.file.FileStore;
import java8.nio.file.FileSystem;
import java8.nio.file.LinkOption;
import java8.nio.file.OpenOption;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.spi.FileSystemProvider;

// Provider that only records the read option it is given; every other operation is unsupported.
public final class StubFileSystemProvider extends FileSystemProvider {
  /**
   * Receives the options from newInputStream; no other method here touches it.
   */
  public final ErrorHolder owner;

  public StubFileSystemProvider(ErrorHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void checkAccess(ContentUri path, AccessMode[] modes) {
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final void copy(ContentUri source, ContentUri target, CopyOption[] options) {
    Objects.requireNonNull(source);
    Objects.requireNonNull(target);
    throw new AssertionError();
  }

  @Override
  public final void createDirectory(ContentUri path, FileAttribute[] attributes) {
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final void delete(ContentUri path) {
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final FileAttributeView getFileAttributeView(ContentUri path, Class type, LinkOption... options) {
    // Only path is checked; the type and link options are never examined.
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final FileStore getFileStore(ContentUri path) {
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final FileSystem getFileSystem(URI uri) {
    // The URI is checked but never read.
    Objects.requireNonNull(uri);
    throw new AssertionError();
  }

  @Override
  public final ContentUri getPath(URI uri) {
    Objects.requireNonNull(uri);
    throw new AssertionError();
  }

  @Override
  public final String getScheme() {
    // Throws with no argument check, so any caller that asks for the scheme fails.
    throw new AssertionError();
  }

  @Override
  public final boolean exists(ContentUri path) {
    Objects.requireNonNull(path);
    throw new AssertionError();
  }

  @Override
  public final boolean isSameFile(ContentUri path, ContentUri other) {
    Objects.requireNonNull(path);
    Objects.requireNonNull(other);
    throw new AssertionError();
  }

  @Override
  public final void move(ContentUri source, ContentUri target, CopyOption[] options) {
    Objects.requireNonNull(source);
    Objects.requireNonNull(target);
    throw new AssertionError();
  }

  @Override
  public final SeekableByteChannel newByteChannel(ContentUri path, Set options, FileAttribute... attributes) {
    Objects.requireNonNull(path);
    // The options set must be non-null even though the method throws right after.
    Objects.requireNonNull(options);
    throw new AssertionError();
  }

  @Override
  public final PathInputStream newInputStream(ContentUri path, OpenOption... option) {
    Objects.requireNonNull(path);
    // Only a null array is rejected; an empty varargs call passes and stores an empty array.
    Objects.requireNonNull(option);
    // Overwrites any options stored by an earlier call, and the path itself is not kept.
    owner.stream = option;
    // Builds a new stream on each call, without the path or the options.
    return new PlaceholderInputStream();
  }

  @Override
  public final BasicFileAttributes readAttributes(ContentUri path, Class type, LinkOption... options) {
    Objects.requireNonNull(path);
    Objects.requireNonNull(type);
    Objects.requireNonNull(options);
    throw new AssertionError();
  }
}
