// Stands in for the Play-services Parcelable.Creator of ParcelableItemList: reads the fields that SafeParcelWriter wrote.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator<ParcelableItemList> {
    public final int kind;

    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableItemList createFromParcel(Parcel parcel) {
        int code = 0;
        ArrayList items = null;
        // The object header's id is not checked here, nor the end position after the loop;
        // SafeParcelReader throws ParseException when either does not match.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            if ((header & 0xFFFF) == 1) {
                code = parcel.readInt();
            } else if ((header & 0xFFFF) == 2) {
                items = parcel.readArrayList(getClass().getClassLoader());
            }
            parcel.setDataPosition(next);
        }
        return new ParcelableItemList(code, items);
    }

    @Override
    public ParcelableItemList[] newArray(int size) {
        return new ParcelableItemList[size];
    }
}
