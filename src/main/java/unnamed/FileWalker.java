/*
 * A depth-first, pre-order walk. walk reads a path's own attributes, reports the path to the
 * visitor, and for a folder lists its entries and recurses into each. Any IOException from
 * reading, listing or the visitor stops the whole walk.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java8.nio.file.DirectoryStream;
import java8.nio.file.LinkOption;

/**
 * Walks a file tree, a folder before its entries.
 */
public abstract class FileWalker {
    /** Told of each file of the tree. */
    public interface Visitor {
        void visit(ContentUri path, boolean directory) throws IOException;
    }

    /** Visits the path and, when it is a folder (links are not followed), everything below it. */
    public static void walk(ContentUri path, Visitor visitor) throws IOException {
        // With NOFOLLOW_LINKS, a link to a folder counts as a non-folder, so the walk never enters
        // it and cannot loop through links.
        boolean directory = FileIo.readBasicAttributes(path, LinkOption.NOFOLLOW_LINKS).isDirectory();
        visitor.visit(path, directory);
        if (!directory) {
            return;
        }
        // All entries are collected and the stream closed before recursing, so only one directory
        // stream is open at a time, however deep the tree.
        for (ContentUri entry : list(path)) {
            NoValue.checkInterrupted();
            walk(entry, visitor);
        }
    }

    /** The entries of the folder. */
    public static List<ContentUri> list(ContentUri directory) throws IOException {
        List<ContentUri> entries = new ArrayList<>();
        // try-with-resources closes the stream even when iteration fails.
        try (DirectoryStream stream = FileIo.newDirectoryStream(directory)) {
            for (ContentUri entry : stream) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
