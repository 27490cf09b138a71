// Stands in for androidx.collection.ArrayMap's values collection: a live view of the map's values.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollection extends AbstractCollection {
    private final Map map;

    public ValueCollection(Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.entrySet().stream().map(e -> ((Map.Entry) e).getValue()).iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
