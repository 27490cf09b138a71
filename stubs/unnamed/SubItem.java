// Stands in for Play services measurement's EventParcel (analytics: a plain stand-in that keeps and sends nothing); its creator reads no fields.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SubItem {
    public static final Parcelable.Creator<SubItem> CREATOR = new Parcelable.Creator<SubItem>() {
        @Override
        public SubItem createFromParcel(Parcel parcel) {
            // The parcel's read position is left where it was.
            return new SubItem();
        }

        @Override
        public SubItem[] newArray(int size) {
            return new SubItem[size];
        }
    };
}
