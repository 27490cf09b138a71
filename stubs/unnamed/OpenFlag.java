// Stands in for sshj's OpenMode with its flag bit under the name its callers use.
package unnamed;

public enum OpenFlag {
    READ(1), WRITE(2), APPEND(4), CREAT(8), TRUNC(16), EXCL(32);

    public final int mask;

    OpenFlag(int mask) {
        this.mask = mask;
    }
}
