/*
 * Holds a list of BatchItem objects and an offset that advance() raises by 1000 on each call;
 * toString prints each item and a space, then the offset in brackets.
 */
package unnamed;

import java.util.ArrayList;

public final class Batch {
    public ArrayList items = null;
    public int offset = 0;
    public final void advance() {
        this.offset += 1000;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // items must be set before toString is called, because iterating the default null list
        // throws NullPointerException; two items and offset 2000 print as "a b [2000]".
        for (Object next : this.items) {
            sb.append((BatchItem) next);
            sb.append(' ');
        }
        sb.append('[');
        sb.append(this.offset);
        sb.append(']');
        return sb.toString();
    }
}
