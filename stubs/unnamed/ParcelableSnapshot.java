// Stands in for an unidentified library's parcelable that ParcelableCreator case 12 builds; nothing shows its fields, so it keeps none.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableSnapshot implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(12);

    public ParcelableSnapshot(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
