// Stands in for the Play-services Parcelable.Creator of ParcelRecord (measurement app metadata); reading it back is not supported.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator<ParcelRecord> {
    public final int kind;

    public RecordCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelRecord createFromParcel(Parcel parcel) {
        // The Play-services creator reads the record back from the parcel; this stub always throws
        // instead.
        throw new UnsupportedOperationException("measurement app metadata is not read back");
    }

    @Override
    public ParcelRecord[] newArray(int size) {
        return new ParcelRecord[size];
    }
}
