// Stands in for androidx.collection.ArrayMap (as RequestCache uses it): a map whose values() is its ValueCollection.
package unnamed;

import java.util.LinkedHashMap;

public class ArrayMap2 extends LinkedHashMap {
    public ArrayMap2(int capacity) {
        super(capacity);
    }

    @Override
    public ValueCollection values() {
        return new ValueCollection(this);
    }
}
