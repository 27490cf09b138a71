package unnamed;

/**
 * A file job that works on paths: copy, move, delete, rename, archive.
 */
public abstract class FileJob extends JobTask {
}
