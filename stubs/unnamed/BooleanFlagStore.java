// Stands in for a Play-services measurement flag store: one flag (booleanFlag), read at its default.
package unnamed;

public final class BooleanFlagStore {
    public static final com.google.android.gms.internal.measurement.d flag =
            new com.google.android.gms.internal.measurement.d("booleanFlag", Boolean.FALSE, new ValueSource() {
            });
}
