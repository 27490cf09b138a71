/*
 * Saves named Bundle states alongside a parent parcelable state, writing them as a count, a key
 * array and a matching Bundle array. The parcel constructor and writeToParcel must keep the same
 * order: parent state, count, keys, bundles. Key i always pairs with bundle i.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends ParcelableBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR;
    public final SimpleArrayMap states;

    static {
        CREATOR = new SavedStateCreator(ExtendableSavedState.class);
    }

    /**
     * Reads the parent state first through super, so the count read next lines up with what
     * writeToParcel writes after its own super call.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap(count);
        for(int index = 0; index < count; ++index) {
            this.states.put(keys[index], bundles[index]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SimpleArrayMap map = this.states;
        int count = map.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        // Splits the map into parallel arrays in index order, so an empty map writes a count of 0
        // followed by two empty arrays.
        for(int index = 0; index < count; ++index) {
            keys[index] = (String)map.keyAt(index);
            bundles[index] = (Bundle)map.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap(0);
    }
}
