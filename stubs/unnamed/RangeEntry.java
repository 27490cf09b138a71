// Stands in for kotlin.Pair as the thumbnail keyer takes a path with its attributes.
package unnamed;

/**
 * kotlin.Pair compares by content, but this stub keeps Object's equals and hashCode, so two
 * entries with equal parts are still unequal.
 */
public final class RangeEntry {
    public final Object first;
    public final Object second;

    public RangeEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
