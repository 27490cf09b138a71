// Stands in for Play-services measurement's double flag (the test flag, default -3.0).
package unnamed;

public final class DoubleFlag extends com.google.android.gms.internal.measurement.d {
    public DoubleFlag(String name, ValueSource source) {
        super(name, Double.valueOf(-3.0d), source);
    }
}
