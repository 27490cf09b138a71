/*
 * Exposes Android content URIs as a java8.nio file system provider. Each content path carries a
 * Uri, and every operation goes through the content resolver. Resolver failures are turned into
 * file system exceptions that carry the path's text. Reading, writing, file channels, access
 * checks, deletion and attribute reads are supported. Copy, move, links, directory creation,
 * watching and real paths are refused for content paths. One shared provider instance backs one
 * shared file system, and open options are converted to resolver mode strings before any stream or
 * descriptor is opened.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.mengniu.files.file.MimeType;
import com.mengniu.files.provider.common.ByteStringPath;
import com.mengniu.files.provider.content.ContentFileAttributeView;
import com.mengniu.files.provider.content.ContentFileAttributes;
import com.mengniu.files.provider.content.ContentFileSystem;
import com.mengniu.files.provider.content.ContentPath;
import com.mengniu.files.provider.content.resolver.ResolverException;

import java.time.Instant;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;
import java.util.Set;

import java8.nio.channels.FileChannel;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessDeniedException;
import java8.nio.file.AccessMode;
import java8.nio.file.CopyOption;
import java8.nio.file.FileSystem;
import java8.nio.file.LinkOption;
import java8.nio.file.OpenOption;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.WatchKey;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.spi.FileSystemProvider;

public final class ContentFileSystemProvider extends FileSystemProvider
    implements FileSystemProviderContract {

  /**
   * Declared before fileSystem, so static initialisation builds this instance first and the file
   * system below receives a non-null provider.
   */
  public static final ContentFileSystemProvider INSTANCE = new ContentFileSystemProvider();

  public static final ContentFileSystem fileSystem = new ContentFileSystem(INSTANCE);

  /**
   * Guards getPath and getFileSystem. Any URI whose scheme is not "content" leads to an
   * illegal-argument error whose message names the offending scheme.
   */
  public static void checkScheme(URI uri) {
    String scheme = uri.getScheme();
    if (Objects2.areEqual(scheme, "content")) {
      return;
    }
    Checks.throwIllegalArgument(Strings.concat("URI scheme ", scheme, " must be content"));
  }

  @Override
  public String getScheme() {
    return "content";
  }

  @Override
  public boolean isSameFile(ContentUri path, ContentUri path2) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    boolean isSameFile;
    if (contentPath != null) {
      isSameFile = path.equals(path2);
    } else {
      ErrorReporter.throwProviderMismatch(path);
      isSameFile = false;
    }
    return isSameFile;
  }

  @Override
  public InputStream newInputStream(ContentUri path, OpenOption... openOptions) {
    try {
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
      if (contentPath != null) {
        Uri uri = contentPath.uri;
        OpenOptions options = OpenOptionUtils.toOpenOptions(openOptions);
        if (!options.write) {
          if (!options.append) {
            String mode = StreamUtil.toModeFlags(options);
            try {
              return Pairs.openInputStream(uri, mode);
            } catch (ResolverException e) {
              // Resolver failures become file system exceptions tied to this path's text, so
              // callers see NIO-style errors.
              throw e.toFileSystemException(contentPath.toString(), null);
            }
          }
          Checks.throwUnsupported("APPEND");
          return null;
        }
        Checks.throwUnsupported("WRITE");
        return null;
      }
      ErrorReporter.throwProviderMismatch(path);
      return null;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, is rethrown unchanged through sneakyThrow rather than
      // being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public OutputStream newOutputStream(ContentUri path, OpenOption... openOptions) {
    try {
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
      if (contentPath != null) {
        Uri uri = contentPath.uri;
        // The options are copied into a mutable set, so the caller's array is left untouched when
        // options are added below.
        Set set = ResultUtils.mutableSetOf(Arrays.copyOf(openOptions, openOptions.length));
        // No options given: create or truncate, like a plain write.
        if (set.isEmpty()) {
          set.add(StandardOpenOption.CREATE);
          set.add(StandardOpenOption.TRUNCATE_EXISTING);
        }
        // WRITE is added after the empty check, so it is present for every mode. Options {APPEND}
        // become {APPEND, WRITE}, without CREATE or TRUNCATE_EXISTING, while no options at all
        // become {CREATE, TRUNCATE_EXISTING, WRITE}.
        set.add(StandardOpenOption.WRITE);
        String mode = StreamUtil.toModeFlags(OpenOptionUtils.toOpenOptions(set));
        try {
          return Pairs.openOutputStream(uri, mode);
        } catch (ResolverException e) {
          throw e.toFileSystemException(contentPath.toString(), null);
        }
      }
      ErrorReporter.throwProviderMismatch(path);
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public SeekableByteChannel newByteChannel(ContentUri path, Set set, FileAttribute... fileAttributeArr) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath != null) {
      return newFileChannel(path, set, fileAttributeArr);
    }
    ErrorReporter.throwProviderMismatch(path);
    return null;
  }

  @Override
  public void checkAccess(ContentUri path, AccessMode... modes) {
    try {
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
      if (contentPath != null) {
        Uri uri = contentPath.uri;
        String type;
        try {
          type = Pairs.getType(uri);
        } catch (ResolverException e) {
          throw e.toFileSystemException(contentPath.toString(), null);
        }
        if (!Objects2.areEqual(type, MimeType.DIRECTORY)) {
          AccessModes accessModes = AccessModeConverter.toAccessModes(modes);
          if (accessModes.execute) {
            throw new AccessDeniedException(contentPath.toString());
          }
          // Access is checked by opening the content and closing it right away.
          if (accessModes.write) {
            try {
              // The write probe uses mode "w" on API level 29 and above and "wa" below. The stream
              // is closed immediately, and nothing is written.
              Pairs.openOutputStream(uri, Build.VERSION.SDK_INT >= 29 ? "w" : "wa").close();
            } catch (ResolverException e) {
              throw e.toFileSystemException(contentPath.toString(), null);
            }
          }
          if (accessModes.read) {
            try {
              Pairs.openInputStream(uri, "r").close();
              return;
            } catch (ResolverException e) {
              throw e.toFileSystemException(contentPath.toString(), null);
            }
          }
        }
        // Reached for directories, or for content when neither read nor write was requested.
        return;
      }
      ErrorReporter.throwProviderMismatch(path);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public SeekableByteChannel newFileChannel(ContentUri path, Set set,
      FileAttribute... fileAttributeArr) {
    try {
      // Copies the varargs array, so the attribute check and the error text use a stable array.
      FileAttribute[] attributes = Arrays.copyOf(fileAttributeArr, fileAttributeArr.length);
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
      if (contentPath != null) {
        Uri uri = contentPath.uri;
        String modeFlagsForOpenOptions = StreamUtil.toModeFlags(OpenOptionUtils.toOpenOptions(set));
        if (attributes.length == 0) {
          ParcelFileDescriptor parcelFileDescriptor;
          try {
            parcelFileDescriptor = ParcelClassLoader.getContentResolver()
                .openFileDescriptor(uri, modeFlagsForOpenOptions);
          } catch (Exception failure) {
            // Any exception from openFileDescriptor is wrapped in a ResolverException and then
            // converted, so resolver errors and unexpected failures reach callers the same way.
            throw new ResolverException(failure).toFileSystemException(contentPath.toString(), null);
          }
          if (parcelFileDescriptor != null) {
            return FileChannelCompat.fromFileDescriptor(
                ClassReferenceHelper.getKotlinClass(FileChannel.class),
                parcelFileDescriptor, modeFlagsForOpenOptions);
          }
          // A null descriptor is treated as a failure, and the message names the URI that produced
          // it.
          throw new ResolverException("ContentResolver.openFileDescriptor() with " + uri
              + " returned null").toFileSystemException(contentPath.toString(), null);
        }
        String arrays = Arrays.toString(attributes);
        Checks.throwUnsupported(arrays);
        return null;
      }
      ErrorReporter.throwProviderMismatch(path);
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void copy(ContentUri path, ContentUri path2, CopyOption... copyOptionArr) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;

    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }

    ContentPath contentPath2 = path2 instanceof ContentPath ? (ContentPath) path2 : null;
    if (contentPath2 != null) {
      throw new UnsupportedOperationException();
    }

    // Reached only when the target is not a content path, so the mismatch names the target.
    throw new ProviderMismatchException(path2.toString());
  }

  /**
   * Applies the same source and target checks as the three-argument move, without options.
   */
  public void move(ContentUri path, ContentUri path2) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }

    contentPath = path2 instanceof ContentPath ? (ContentPath) path2 : null;
    if (contentPath != null) {
      throw new UnsupportedOperationException();
    }

    throw new ProviderMismatchException(path2.toString());
  }

  @Override
  public void move(ContentUri path, ContentUri path2, CopyOption... copyOptionArr) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }
    ContentPath contentPath2 = path2 instanceof ContentPath ? (ContentPath) path2 : null;
    if (contentPath2 != null) {
      throw new UnsupportedOperationException();
    }
    throw new ProviderMismatchException(path2.toString());
  }

  @Override
  public ContentUri getPath(URI uri) {
    checkScheme(uri);
    String uriString = uri.toString();
    return fileSystem.getPath(uriString, new String[0]);
  }

  @Override
  public FileSystem getFileSystem(URI uri) {
    checkScheme(uri);
    return fileSystem;
  }

  @Override
  public ContentUri readSymbolicLink(ContentUri path) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public void createLink(ContentUri path, ContentUri path2, FileAttribute... fileAttributeArr) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }
    ContentPath contentPath2 = path2 instanceof ContentPath ? (ContentPath) path2 : null;

    if (contentPath2 != null) {
      throw new UnsupportedOperationException();
    }
    if (path2 instanceof ByteStringPath) {
      throw new UnsupportedOperationException();
    }
    throw new ProviderMismatchException(path2.toString());
  }

  @Override
  public void createDirectory(ContentUri path, FileAttribute... fileAttributeArr) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath != null) {
      throw new UnsupportedOperationException();
    }
    throw new ProviderMismatchException(path.toString());
  }

  @Override
  public void delete(ContentUri path) {
    try {
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
      if (contentPath != null) {
        Uri uri = contentPath.uri;
        int deletedRowCount;
        try {
          deletedRowCount = ParcelClassLoader.getContentResolver().delete(uri, null, null);
        } catch (Exception failure) {
          throw new ResolverException(failure).toFileSystemException(contentPath.toString(), null);
        }
        if (deletedRowCount < 1) {
          throw new ResolverException(new FileNotFoundException("Deleted row count " + deletedRowCount
              + " is less than 1")).toFileSystemException(contentPath.toString(), null);
        }
      } else {
        ErrorReporter.throwProviderMismatch(path);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public WatchKey watch(ContentUri path, AbstractWatchService watchService) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }
    throw new UnsupportedOperationException();
  }

  @Override
  public ContentUri toRealPath(ContentUri path) {
    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;

    if (contentPath == null) {
      throw new ProviderMismatchException(path.toString());
    }
    throw new UnsupportedOperationException();

  }

  @Override
  public FileAttributeView getFileAttributeView(ContentUri path, Class cls,
      LinkOption... linkOptionArr) {
    if (!cls.isAssignableFrom(ContentFileAttributeView.class)) {
      return null;
    }

    ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;
    if (contentPath != null) {
      return new ContentFileAttributeView(contentPath);
    }
    ErrorReporter.throwProviderMismatch(path);

    return null;

  }

  @Override
  public BasicFileAttributes readAttributes(ContentUri path, Class cls,
      LinkOption... linkOptionArr) {
    try {
      if (!cls.isAssignableFrom(ContentFileAttributes.class)) {
        throw new UnsupportedOperationException(cls.toString());
      }
      ContentPath contentPath = path instanceof ContentPath ? (ContentPath) path : null;

      if (contentPath != null) {
        new ContentFileAttributeView(contentPath);
        Uri uri = contentPath.uri;
        String type;
        try {
          type = Pairs.getType(uri);
        } catch (ResolverException rethrown) {
          throw rethrown.toFileSystemException(contentPath.toString(), null);
        }

        String[] columns = new String[]{"_size"};
        Cursor cursor;
        try {
          cursor = ParcelClassLoader.getContentResolver().query(uri, columns, null, null, null);
        } catch (Exception failure) {
          throw new ResolverException(failure).toFileSystemException(contentPath.toString(), null);
        }
        if (cursor == null) {
          try {
            Messages.format(uri, " returned null", "ContentResolver.query() with ");
          } catch (ResolverException rethrown) {
            throw rethrown.toFileSystemException(contentPath.toString(), null);
          }
        }

        Long size;
        try {
          // If moving to the first row or reading the size fails, the cursor is closed with the
          // failure attached, and that failure is rethrown. Resolver errors are converted to file
          // system exceptions.
          StreamUtil.moveToFirstOrThrow(cursor);
          size = StreamUtil.getLongOrNull(cursor, "_size");
        } catch (Throwable failure) {
          try {
            DrawableUtils.closeFinally(cursor, failure);
            throw failure;
          } catch (ResolverException rethrown) {
            throw rethrown.toFileSystemException(contentPath.toString(), null);
          }
        }
        cursor.close();

        // A missing or null size reads as 0, so sizeless content reports length 0 rather than
        // failing.
        long longValue = size != null ? size.longValue() : 0L;
        ClassReferenceHelper.getKotlinClass(FileTime.class);
        return new ContentFileAttributes(FileTime.from(Instant.EPOCH), type, longValue, uri);
      }
      ErrorReporter.throwProviderMismatch(path);

      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isHidden(ContentUri path) {
    ContentPath kt = path instanceof ContentPath ? (ContentPath) path : null;
    if (kt == null) {

      ErrorReporter.throwProviderMismatch(path);
      return false;
    } else
      return false;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets any Throwable pass the compiler. The RuntimeException return
    // type is never produced, but it lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
