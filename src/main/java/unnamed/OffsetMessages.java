package unnamed;

import java.util.Iterator;

public abstract class OffsetMessages {
    /** The failure for an element found where none can be handled. */
    public static RuntimeException missingElement(Iterator iterator) {
        return new IllegalStateException("unexpected element: " + iterator.next());
    }
}
