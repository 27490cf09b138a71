// Stands in for androidx.collection.ArrayMap's values collection: a live view of the map's values.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ValueCollection extends AbstractCollection {
    private final SimpleArrayMap map;

    public ValueCollection(SimpleArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < map.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return map.valueAt(index++);
            }

            @Override
            public void remove() {
                // No IllegalStateException here for a remove before next or twice in a row, unlike
                // ArrayMap's iterator, which throws.
                map.removeAt(--index);
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }
}
