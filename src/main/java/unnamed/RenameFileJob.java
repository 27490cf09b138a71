/*
 * Renames by moving the file to a sibling path with the new name, so it keeps its parent folder; a
 * failure of the move surfaces as IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * The file job that gives the file a new name in its folder.
 */
public final class RenameFileJob extends FileJob {
    public final ContentUri path;
    public final String newName;

    public RenameFileJob(ContentUri path, String newName) {
        this.path = path;
        this.newName = newName;
    }

    @Override
    public void execute() throws IOException {
        FileIo.move(path, path.resolveSibling(newName));
    }
}
