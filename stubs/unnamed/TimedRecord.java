// Stands in for an unidentified Play services SafeParcelable of a long, an int and a long.
package unnamed;

public class TimedRecord {
    public final long first;
    public final int value;
    public final long second;

    public TimedRecord(long first, int value, long second) {
        this.first = first;
        this.value = value;
        this.second = second;
    }
}
