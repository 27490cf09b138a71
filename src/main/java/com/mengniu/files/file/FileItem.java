/*
 * Describes one entry of a file listing as a path and a MIME type. load reads the path's
 * attributes through its provider to choose the type, and equals and hashCode look only at the
 * path, so sets and selections match items by path alone.
 */
package com.mengniu.files.file;

import java.io.File;
import java.io.IOException;
import java8.nio.file.LinkOption;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.spi.FileSystemProvider;
import unnamed.ContentUri;
import unnamed.FileNameHelper;
import unnamed.FileProviders;
import unnamed.MimeTypeDetector;

/**
 * A file of a listing: its path and MIME type. Two items are the same file when their paths are
 * equal, so a selection outlives the list's reloads.
 */
public final class FileItem {
    public final ContentUri path;
    public final String mimeType;

    /** The file as a listing shows it: a folder, or typed by its name's extension; a broken link is a plain file. */
    public static FileItem load(ContentUri path, LinkOption... options) throws IOException {
        FileSystemProvider provider = FileProviders.providerOf(path);
        BasicFileAttributes attributes;
        try {
            // The caller's options apply first, so by default a link is followed and typed as its
            // target.
            attributes = provider.readAttributes(path, BasicFileAttributes.class, options);
        } catch (IOException e) {
            // Runs when the first read fails, for example when a link's target is gone. The link
            // itself is read instead; if that read fails too, the IOException reaches the caller.
            attributes = provider.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        }
        // A folder always gets DIRECTORY. Anything else is typed by its name's extension alone, so
        // "a.mp4" gets the type of "mp4" whatever its content is.
        return new FileItem(path, attributes.isDirectory() ? MimeType.DIRECTORY
                : MimeTypeDetector.fromExtension(FileNameHelper.getExtension(new File(path.getFileName().toString()))).value);
    }

    public FileItem(ContentUri path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    /**
     * mimeType plays no part, so two items with the same path and different types are equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FileItem && path.equals(((FileItem) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
