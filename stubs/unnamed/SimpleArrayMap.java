// Stands in for androidx.collection SimpleArrayMap: a map kept as parallel key and value arrays, in insertion order.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class SimpleArrayMap {
    public Object[] keys;
    public Object[] values;
    public int mSize;

    public SimpleArrayMap(int capacity) {
        keys = new Object[Math.max(capacity, 4)];
        values = new Object[keys.length];
    }

    public SimpleArrayMap(SimpleArrayMap map) {
        this(map == null ? 0 : map.mSize);
        if (map != null) {
            System.arraycopy(map.keys, 0, keys, 0, map.mSize);
            System.arraycopy(map.values, 0, values, 0, map.mSize);
            mSize = map.mSize;
        }
    }

    /**
     * Scans linearly with equals, so entries stay in insertion order; androidx's SimpleArrayMap
     * binary-searches keys kept sorted by hash code.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < mSize; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (mSize == keys.length) {
            keys = Arrays.copyOf(keys, mSize * 2);
            values = Arrays.copyOf(values, mSize * 2);
        }
        keys[mSize] = key;
        values[mSize] = value;
        mSize++;
        return null;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /**
     * The arrays never shrink here, while androidx's SimpleArrayMap shrinks them once the map
     * drops well below its capacity.
     */
    public Object removeAt(int index) {
        Object old = values[index];
        System.arraycopy(keys, index + 1, keys, index, mSize - index - 1);
        System.arraycopy(values, index + 1, values, index, mSize - index - 1);
        mSize--;
        keys[mSize] = null;
        values[mSize] = null;
        return old;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public int size() {
        return mSize;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys[i]).append('=').append(values[i]);
        }
        return sb.append('}').toString();
    }
}
