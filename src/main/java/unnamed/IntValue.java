/*
 * Holds a mutable serializable int whose toString returns its decimal text.
 */
package unnamed;

import java.io.Serializable;

public final class IntValue implements Serializable {
    public int value;

    public String toString() {
        return "" + this.value;
    }
}
