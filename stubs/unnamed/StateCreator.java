// Stands in for androidx.fragment FragmentManagerState.CREATOR (kind 5): reads the fields in the order writeToParcel writes them.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.Creator<ParcelableState2> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableState2 createFromParcel(Parcel in) {
        ParcelableState2 state = new ParcelableState2();
        state.names = in.createStringArrayList();
        state.ids = in.createStringArrayList();
        state.items = in.createTypedArray(SavedEntry.CREATOR);
        state.selected = in.readInt();
        state.title = in.readString();
        state.tags = in.createStringArrayList();
        state.entries = in.createTypedArrayList(Bundle.CREATOR);
        state.extras = in.createTypedArrayList(Bundle.CREATOR);
        return state;
    }

    @Override
    public ParcelableState2[] newArray(int size) {
        return new ParcelableState2[size];
    }
}
