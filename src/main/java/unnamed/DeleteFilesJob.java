/*
 * Goes through the paths in order and either moves each one into the recycle bin or deletes it
 * with deleteTree. deleteTree collects a walk of the tree and deletes it in reverse. Interruption
 * checks between deletions let a cancelled job stop part way.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java8.nio.file.LinkOption;

/**
 * The file job that deletes the files, folders with everything in them. Files of the external
 * storage go into its recycle bin instead (under a free name there); those in the bin are deleted
 * for good.
 */
public final class DeleteFilesJob extends FileJob {
    public final List<ContentUri> paths;

    public DeleteFilesJob(List<ContentUri> paths) {
        this.paths = paths;
    }

    @Override
    public void execute() throws IOException {
        ContentUri bin = NavigationClickListener.recycleBin();
        for (ContentUri path : paths) {
            // With the bin at /s/.bin, the path /s/a.txt is moved to /s/.bin/a.txt, while
            // /s/.bin/a.txt itself and /t/b.txt are deleted.
            if (path.startsWith(bin.getParent()) && !path.startsWith(bin)) {
                ContentUri target = bin.resolve(path.getFileName().toString());
                // The existence check does not follow links, so a dangling symlink with the same
                // name still counts as taken.
                FileIo.move(path, FileIo.exists(target, LinkOption.NOFOLLOW_LINKS) ? CopyFilesJob.freeTarget(target) : target);
            } else {
                deleteTree(path);
            }
        }
    }

    /** Deletes the path and, for a folder, its entries first. */
    public static void deleteTree(ContentUri path) throws IOException {
        List<ContentUri> files = new ArrayList<>();
        // Deleting in reverse of the walk's order is what puts a folder's entries before the
        // folder, as the method promises.
        FileWalker.walk(path, (file, directory) -> files.add(file));
        for (int i = files.size() - 1; i >= 0; i--) {
            // An interrupt stops the loop between deletions, and whatever is left stays on disk.
            NoValue.checkInterrupted();
            FileIo.delete(files.get(i));
        }
    }
}
