/*
 * Holds one directory's settings as three final values and writes them to a Parcel for passing
 * between Android components.
 */
package com.mengniu.files.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's settings of one standard directory in the navigation list: its id, custom title and whether it shows.
 * Written as id, title, enabled (int); read back by ParcelableCreator type 10.
 */
public final class StandardDirectorySettings implements Parcelable {
    public final String id;
    public final String customTitle;
    public final boolean isEnabled;

    public StandardDirectorySettings(String id, String customTitle, boolean isEnabled) {
        this.id = id;
        this.customTitle = customTitle;
        this.isEnabled = isEnabled;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customTitle);
        // The flag goes as an int, 1 for true and 0 for false, so the reader must read the three
        // values in this order and turn the int back with != 0.
        dest.writeInt(isEnabled ? 1 : 0);
    }
}
