// Stands in for Play services measurement's UserAttributeParcel (analytics: a plain stand-in that keeps and sends nothing); its creator reads no fields.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Payload {
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel parcel) {
            return new Payload();
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
}
