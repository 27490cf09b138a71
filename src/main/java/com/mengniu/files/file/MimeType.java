/*
 * Holds one MIME type string for sending in a Parcel, and defines the constants for folders and
 * Android package files.
 */
package com.mengniu.files.file;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MIME types the app treats specially.
 */
public final class MimeType implements Parcelable {
    public static final String DIRECTORY = "inode/directory";
    public static final String APK = "application/vnd.android.package-archive";

    public final String value;

    public MimeType(String value) {
        this.value = value;
    }

    /**
     * Reads the single string that writeToParcel writes. The two must keep the same fields in the
     * same order.
     */
    public static final Parcelable.Creator<MimeType> CREATOR = new Parcelable.Creator<MimeType>() {
        @Override
        public MimeType createFromParcel(Parcel source) {
            return new MimeType(source.readString());
        }

        @Override
        public MimeType[] newArray(int size) {
            return new MimeType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
