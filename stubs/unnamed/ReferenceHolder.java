// Stands in for mbassador's StrongConcurrentSet and WeakConcurrentSet under one name: a thread-safe set, held weakly when built over a WeakHashMap.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceHolder extends AbstractSet {
    private final Set elements;

    /** A set that holds its elements strongly. */
    public ReferenceHolder() {
        elements = ConcurrentHashMap.newKeySet();
    }

    /** A set over the keys of map (weak keys for a WeakHashMap). */
    public ReferenceHolder(Map map) {
        elements = Collections.synchronizedSet(Collections.newSetFromMap(map));
    }

    @Override
    public boolean add(Object element) {
        return elements.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return elements.contains(element);
    }

    @Override
    public boolean remove(Object element) {
        return elements.remove(element);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
