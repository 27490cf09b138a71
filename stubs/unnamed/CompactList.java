// Stands in for Play services' immutable list (zzag): a fixed array read by index.
package unnamed;

public final class CompactList {
    private final Object[] values;
    public final int count;

    public CompactList(Object[] values) {
        this.values = values;
        this.count = values.length;
    }

    public Object get(int index) {
        return values[index];
    }
}
