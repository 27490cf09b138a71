/*
 * Holds a mutable position and mark beside a fixed offset and limit set at construction.
 */
package unnamed;

public final class BoundedCursor implements UnidentifiedInterface {

    public int position = 0;

    public final int offset;

    public final int limit;

    public int mark = 0;

    public BoundedCursor(int offset, int length) {
        this.offset = offset;
        this.limit = length;
    }
}
