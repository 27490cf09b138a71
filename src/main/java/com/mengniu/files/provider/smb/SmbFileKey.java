/*
 * Identifies one SMB file by its path together with the server's file id, for use as the file key
 * in its attributes. Equality and hashing use both fields, and the key writes itself into a
 * Parcel.
 */
package com.mengniu.files.provider.smb;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

/**
 * What makes a file on an SMB server the same file: its path and the server's file id.
 */
public final class SmbFileKey implements Parcelable {
    public static final Parcelable.Creator<SmbFileKey> CREATOR = new ParcelableCreator(1);

    public final SmbPath path;
    public final long fileId;

    public SmbFileKey(SmbPath path, long fileId) {
        this.path = path;
        this.fileId = fileId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SmbFileKey)) {
            return false;
        }
        SmbFileKey key = (SmbFileKey) other;
        return fileId == key.fileId && path.equals(key.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + Long.hashCode(fileId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The path's fields are written inline, not as a nested Parcelable, and the id follows; a
        // reader must take the SmbPath fields first.
        path.writeToParcel(parcel, flags);
        parcel.writeLong(fileId);
    }
}
