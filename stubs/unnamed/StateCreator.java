// Stands in for androidx.fragment FragmentManagerState.CREATOR (kind 5): reads the fields in the order writeToParcel writes them.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.Creator<FragmentManagerState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public FragmentManagerState createFromParcel(Parcel in) {
        FragmentManagerState state = new FragmentManagerState();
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
    public FragmentManagerState[] newArray(int size) {
        return new FragmentManagerState[size];
    }
}
