// Stands in for androidx.collection ArrayMap: a SimpleArrayMap that is also built from another, with a view of its values.
package unnamed;

public class ArrayMap extends SimpleArrayMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap(ArrayMap map) {
        super(map);
    }

    public ValueCollection values() {
        return new ValueCollection(this);
    }

    public void clear() {
        while (size() > 0) {
            removeAt(size() - 1);
        }
    }
}
