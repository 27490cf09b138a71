// Stands in for androidx.collection ArrayMap: a SimpleArrayMap that is also built from another.
package unnamed;

public class ArrayMap2 extends SimpleArrayMap {
    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(ArrayMap2 map) {
        super(map);
    }
}
