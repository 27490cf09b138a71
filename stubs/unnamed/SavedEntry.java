// Stands in for androidx.fragment BackStackRecordState: a back-stack entry's name, index and operations.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedEntry implements Parcelable {
    public String name;
    public int index;
    public int[] ops;

    public SavedEntry(String name, int index, int[] ops) {
        this.name = name;
        this.index = index;
        this.ops = ops;
    }

    public static final Parcelable.Creator<SavedEntry> CREATOR = new Parcelable.Creator<SavedEntry>() {
        @Override
        public SavedEntry createFromParcel(Parcel in) {
            return new SavedEntry(in.readString(), in.readInt(), in.createIntArray());
        }

        @Override
        public SavedEntry[] newArray(int size) {
            return new SavedEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // androidx writes the ops first, plus many more fields; this stub writes just these three.
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeIntArray(ops);
    }
}
