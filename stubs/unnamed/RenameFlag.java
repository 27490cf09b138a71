// Stands in for sshj's RenameFlags with its flag bit under the name its callers use.
package unnamed;

public enum RenameFlag {
    OVERWRITE(1), ATOMIC(2), NATIVE(4);

    public final long mask;

    RenameFlag(long mask) {
        this.mask = mask;
    }
}
