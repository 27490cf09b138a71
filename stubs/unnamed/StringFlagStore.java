// Stands in for a Play-services measurement flag store: one flag (stringFlag), read at its default.
package unnamed;

public final class StringFlagStore {
    public static final com.google.android.gms.internal.measurement.d flag =
            new com.google.android.gms.internal.measurement.d("stringFlag", "", new ValueSource() {
            });
}
