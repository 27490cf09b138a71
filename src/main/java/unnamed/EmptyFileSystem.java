/*
 * Each provider() call returns a new StubFileSystemProvider, so providers from one instance are
 * separate objects that share one ErrorHolder.
 */
package unnamed;

import java8.nio.file.FileSystem;
import java8.nio.file.spi.FileSystemProvider;

/**
 * File system of EmptyPath: its provider is a StubFileSystemProvider sharing the path's holder,
 * and it makes no paths.
 */
public final class EmptyFileSystem extends FileSystem {
    public final ErrorHolder holder;

    public EmptyFileSystem(ErrorHolder holder) {
        this.holder = holder;
    }

    @Override
    public FileSystemProvider provider() {
        return new StubFileSystemProvider(holder);
    }

    @Override
    public ContentUri getPath(String first, String... more) {
        // AssertionError is an Error, so catch blocks for Exception do not stop it.
        throw new AssertionError();
    }
}
