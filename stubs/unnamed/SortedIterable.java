// Stands in for Guava's SortedIterable: an iterable whose elements come in the order of its comparator.
package unnamed;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> getComparator();
}
