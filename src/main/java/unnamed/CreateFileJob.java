/*
 * A job that, when run, makes either a directory or an empty regular file at the given path
 * through FileIo.
 */
package unnamed;

/**
 * The file job that creates an empty file, or a folder, at the path.
 */
public final class CreateFileJob extends JobRunner {
    public final ContentUri path;
    public final boolean directory;
    public final int flags;

    public CreateFileJob(ContentUri path, boolean directory, int flags) {
        this.path = path;
        this.directory = directory;
        this.flags = flags;
    }

    @Override
    public void execute() throws Exception {
        // Only directory picks between the two calls, and a failure from FileIo propagates out of
        // execute.
        if (directory) {
            FileIo.createDirectory(path);
        } else {
            FileIo.createFile(path);
        }
    }
}
