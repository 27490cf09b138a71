// Stands in for the unidentified library wrapper that ComponentFactory puts around a new list (kind 25): a read-only view of it.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListWrappers {
    public static List wrap(List list) {
        return Collections.unmodifiableList(list);
    }
}
