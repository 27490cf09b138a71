// Stands in for Play services' parcel helpers: writing a binder into a parcel.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public abstract class ParcelUtils {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
