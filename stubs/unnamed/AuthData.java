// Stands in for the Play-services parcelable auth data that a call sends: a token written to the parcel.
package unnamed;

import android.os.Parcel;

public final class AuthData {
    public final String token;

    public AuthData(String token) {
        this.token = token;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(token);
    }
}
