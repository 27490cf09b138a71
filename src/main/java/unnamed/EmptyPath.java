/*
 * Path that carries only an ErrorHolder: getFileSystem wraps that holder in a new EmptyFileSystem,
 * while every other operation ends in an exception, mostly AssertionError after a null check on
 * any argument.
 */
package unnamed;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;

/**
 * Placeholder path whose only supported operation is {@link #getFileSystem()}.
 */
public final class EmptyPath implements ContentUri  {

    /**
     * Holder handed to each EmptyFileSystem built by getFileSystem; it is stored as given, without
     * a null check.
     */
    public final ErrorHolder holder;
    
    public EmptyPath(ErrorHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        // Watching is not supported, so every registration fails with AssertionError.
        throw new AssertionError();
    }
    
    @Override
    public final int compareTo(Object other) {
        // A non-ContentUri argument fails at the cast; otherwise compareToPath throws
        // NullPointerException for null and AssertionError for anything else, so no result is ever
        // returned.
        compareToPath((ContentUri) other);
        throw null;
    }
    
    @Override
    public final ContentUri getFileName() {
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri getName() {
        throw new AssertionError();
    }
    
    @Override
    public final int getNameCount() {
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri getParent() {
        throw new AssertionError();
    }
    
    @Override
    public final boolean isAbsolute() {
        throw new AssertionError();
    }
    
    @Override
    public final Iterator iterator() {
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri normalize() {
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri resolve(String other) {
        // The getClass call makes a null argument fail with NullPointerException rather than
        // AssertionError.
        other.getClass();
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri resolveSibling(String other) {
        other.getClass();
        throw new AssertionError();
    }
    
    @Override
    public final boolean startsWith(ContentUri other) {
        other.getClass();
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri toAbsolutePath() {
        throw new AssertionError();
    }
    
    @Override
    public final File toFile() {
        throw new AssertionError();
    }
    
    @Override
    public final URI toUri() {
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri relativize(ContentUri other) {
        other.getClass();
        throw new AssertionError();
    }
    
    @Override
    public final ContentUri resolvePath(ContentUri other) {
        other.getClass();
        throw new AssertionError();
    }
    
    @Override
    public final FileSystem getFileSystem() {
        // A fresh EmptyFileSystem is built on each call, so two calls return distinct objects that
        // share the same holder.
        return new EmptyFileSystem(holder);
    }
    
    @Override
    public final int compareToPath(ContentUri other) {
        other.getClass();
        throw new AssertionError();
    }
}
