/*
 * Holds the read, write and execute flags of one access check, fixed at construction.
 */
package unnamed;

/**
 * The access modes of a check, one flag each.
 */
public final class AccessModes {
    public final boolean read;
    public final boolean write;
    public final boolean execute;

    public AccessModes(boolean read, boolean write, boolean execute) {
        this.read = read;
        this.write = write;
        this.execute = execute;
    }
}
