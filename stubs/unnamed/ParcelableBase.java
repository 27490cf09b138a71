// Stands in for androidx.customview AbsSavedState: a saved state that carries its super state.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public final Parcelable superState;

    public ParcelableBase(Parcelable superState) {
        // This stub keeps a null super state, while AbsSavedState throws IllegalArgumentException
        // for it.
        this.superState = superState;
    }

    public ParcelableBase(Parcel in, ClassLoader loader) {
        this.superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
