package unnamed;

/**
 * A mutable int exposed as a Number. Its ordering, equality, hash and string form all come from
 * the current value.
 */
public final class MutableInt extends Number implements Comparable
{
    /**
     * Changing value while the object is in a hash set or sorted collection changes its hash and
     * order under that collection.
     */
    public int value;
    
    @Override
    public final int compareTo(final Object o) {
        // Comparing with anything but a MutableInt throws ClassCastException. For example, 3
        // against 7 gives -1 and 7 against 7 gives 0.
        final MutableInt mutableInt = (MutableInt)o;
        final int value = this.value;
        final int value2 = mutableInt.value;
        if (value == value2) {
            return 0;
        }
        if (value < value2) {
            return -1;
        }
        return 1;
    }
    
    @Override
    public final double doubleValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof MutableInt && this.value == ((MutableInt)o).value;
    }
    
    @Override
    public final float floatValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        // The hash is the value itself, so equal values always hash alike.
        return this.value;
    }
    
    @Override
    public final int intValue() {
        return this.value;
    }
    
    @Override
    public final long longValue() {
        return this.value;
    }
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
