/*
 * Parcelable holding an int code and a list, written with SafeParcelWriter: an object header, then
 * the code as field 1 with declared size 4, then the list as field 2, and finally the header is
 * finished.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItemList extends AbstractParcelable {
	public static final Parcelable.Creator<ParcelableItemList> CREATOR = new TypedParcelCreator(17);
	public final int code;
	public List itemList;

	public ParcelableItemList(int code, List items) {
		this.code = code;
		this.itemList = items;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
		SafeParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(this.code);
		SafeParcelWriter.writeList(2, parcel, this.itemList);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}
}
