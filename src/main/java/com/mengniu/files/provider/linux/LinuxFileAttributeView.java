/*
 * Parcelable pair of a path string and a no-follow flag, so the view can cross a Binder call and
 * be rebuilt on the other side.
 */
package com.mengniu.files.provider.linux;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The attribute view of a Linux path, passed across the binder as the path and whether links are
 * not followed.
 */
public final class LinuxFileAttributeView implements Parcelable {
    public static final Parcelable.Creator<LinuxFileAttributeView> CREATOR = new Parcelable.Creator<LinuxFileAttributeView>() {
        @Override
        public LinuxFileAttributeView createFromParcel(Parcel source) {
            // Reads in the order writeToParcel writes, string then int; any nonzero int is true.
            return new LinuxFileAttributeView(source.readString(), source.readInt() != 0);
        }

        @Override
        public LinuxFileAttributeView[] newArray(int size) {
            return new LinuxFileAttributeView[size];
        }
    };

    public final String path;
    public final boolean noFollowLinks;

    public LinuxFileAttributeView(String path, boolean noFollowLinks) {
        this.path = path;
        this.noFollowLinks = noFollowLinks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // The flag is written as an int, 1 for true and 0 for false.
        dest.writeInt(noFollowLinks ? 1 : 0);
    }
}
