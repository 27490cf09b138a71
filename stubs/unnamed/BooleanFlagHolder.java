// Stands in for a Play-services measurement flag store: one flag (wuBooleanFlag), read at its default.
package unnamed;

public final class BooleanFlagHolder {
    public static final com.google.android.gms.internal.measurement.d flag =
            new com.google.android.gms.internal.measurement.d("wuBooleanFlag", Boolean.FALSE, new ValueSource() {
            });
}
