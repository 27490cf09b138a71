/*
 * A walk visitor that writes one archive entry per visited path: directory entries for folders,
 * and files with their contents, with progress reported to tracker.
 */
package unnamed;

import java.io.IOException;

/**
 * Adds each visited file to the archive under its name relative to the folder the top-level
 * file is in.
 */
public final class EntryWriter implements FileWalker.Visitor {
    public final ContentUri parent;
    public final ContentUri top;
    public final FileJob job;
    public final ArchiveWriter writer;
    public final ProgressTracker tracker;

    public EntryWriter(ContentUri parent, ContentUri top, FileJob job, ArchiveWriter writer, ProgressTracker tracker) {
        this.parent = parent;
        this.top = top;
        this.job = job;
        this.writer = writer;
        this.tracker = tracker;
    }

    @Override
    public void visit(ContentUri path, boolean directory) throws IOException {
        // Names are relative to parent with '/' separators: parent /a and path /a/b/c.txt give
        // "b/c.txt", and any backslashes become '/'.
        String name = parent.relativize(path).toString().replace('\\', '/');
        if (directory) {
            writer.writeDirectory(name);
        } else {
            writer.writeFile(name, path, tracker);
        }
        // The interrupt check comes after each entry, so a cancelled job stops with the current
        // entry written whole.
        NoValue.checkInterrupted();
    }
}
