/*
 * Saved state that writes the base state and then one nested Parcelable, and reads both back in
 * the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR;
    public Parcelable parcelable;

    public ParcelableState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // A null loader falls back to the LayoutManagerUtils class loader.
        ClassLoader classLoader = loader == null ? LayoutManagerUtils.class.getClassLoader() : loader;
        this.parcelable = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must follow super's write, because the parcel constructor reads the nested value after
        // the base state.
        parcel.writeParcelable(this.parcelable, 0);
    }

    static {
        CREATOR = new SavedStateCreator(ParcelableState.class);
    }

    /**
     * Leaves the parcelable field null until it is assigned.
     */
    public ParcelableState(Parcelable p) {
        super(p);
    }
}
