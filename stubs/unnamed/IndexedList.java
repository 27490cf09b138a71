// Stands in for kotlin.collections.AbstractList: an indexed read-only list.
package unnamed;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList {
}
