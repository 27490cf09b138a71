// Stands in for a Play-services measurement flag store: one flag (defaultBooleanFlag), read at its default.
package unnamed;

public final class DefaultBooleanFlagHolder {
    public static final com.google.android.gms.internal.measurement.d flag =
            new com.google.android.gms.internal.measurement.d("defaultBooleanFlag", Boolean.FALSE, new ValueSource() {
            });
}
