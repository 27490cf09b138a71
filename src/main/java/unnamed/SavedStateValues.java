/*
 * View saved state that adds two ints and a nested Parcelable to the base state; writeToParcel
 * writes them and the class-loader constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

final public class SavedStateValues extends View.BaseSavedState {
    public Parcelable parcelableState;
    public int intValueOne;
    public int intValueTwo;

    public SavedStateValues(Parcelable state) {
        super(state);
    }

    /**
     * Reads only the base state; the three fields keep their defaults of 0, 0 and null.
     */
    public SavedStateValues(Parcel in) {
        super(in);
    }

    public SavedStateValues(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Must read in the order writeToParcel writes: intValueOne, intValueTwo, then
        // parcelableState.
        this.intValueOne = in.readInt();
        this.intValueTwo = in.readInt();
        this.parcelableState = in.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.intValueOne);
        dest.writeInt(this.intValueTwo);
        dest.writeParcelable(this.parcelableState, flags);
    }

    public static final Parcelable.Creator<SavedStateValues> CREATOR = new SavedStateCreator(SavedStateValues.class);
}
