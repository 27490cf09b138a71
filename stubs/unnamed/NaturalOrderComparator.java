// Stands in for Guava's NaturalOrdering.INSTANCE (the comparator of a sorted set without one), from Guava itself.
package unnamed;

import java.util.Comparator;

import com.google.common.collect.Ordering;

public final class NaturalOrderComparator {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Comparator INSTANCE = Ordering.natural();

    private NaturalOrderComparator() {
    }
}
