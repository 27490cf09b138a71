/*
 * A Parcelable snapshot of list and array state. writeToParcel writes the fields in a fixed order,
 * and CREATOR rebuilds the object by reading them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable
{
    /**
     * Set once in the static initializer to a StateCreator built with the argument 5.
     */
    public static final Parcelable.Creator<FragmentManagerState> CREATOR;
    public ArrayList extras;
    public ArrayList entries;
    public ArrayList tags;
    public String title;
    public int selected;
    public SavedEntry[] items;
    public ArrayList ids;
    public ArrayList names;
    
    static {
        CREATOR = new StateCreator(5);
    }
    
    @Override
    public final int describeContents() {
        // 0 marks the parcel as holding no file descriptors.
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The write order is the parcel format, and the creator must read fields back in exactly
        // this order.
        parcel.writeStringList(this.names);
        parcel.writeStringList(this.ids);
        // Items are written with the same flags passed in.
        parcel.writeTypedArray(this.items, n);
        parcel.writeInt(this.selected);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        // writeTypedList writes each element in its own parcel form, so both lists must hold
        // Parcelable elements.
        parcel.writeTypedList(this.entries);
        parcel.writeTypedList(this.extras);
    }
}
