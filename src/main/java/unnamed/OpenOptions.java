/*
 * Holds the six standard open flags as final fields. When toOpenOptions builds it, append has
 * already made write true, and read is true whenever write is false; the constructor itself checks
 * no combination.
 */
package unnamed;

/**
 * The standard open options of a call, one flag each.
 */
public final class OpenOptions {
    public final boolean read;
    public final boolean write;
    public final boolean append;
    public final boolean truncateExisting;
    public final boolean create;
    public final boolean createNew;

    public OpenOptions(boolean read, boolean write, boolean append, boolean truncateExisting,
            boolean create, boolean createNew) {
        this.read = read;
        this.write = write;
        this.append = append;
        this.truncateExisting = truncateExisting;
        this.create = create;
        this.createNew = createNew;
    }
}
