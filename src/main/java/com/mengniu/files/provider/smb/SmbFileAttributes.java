/*
 * Carries the basic attributes of one SMB file plus its raw SMB attribute bits, and writes them
 * into an Android Parcel. The three timestamps, type, size and file key are held by
 * NetworkFileAttributes. lastModifiedTime also answers in java.nio's own FileTime, where a missing
 * time becomes 0 milliseconds, the epoch, rather than null.
 */
package com.mengniu.files.provider.smb;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import java8.nio.file.attribute.FileTime;

import unnamed.FileType;
import unnamed.ParcelableCreator;

/**
 * The basic attributes of a file on an SMB share, with its SMB attribute bits.
 */
public final class SmbFileAttributes extends NetworkFileAttributes<Parcelable> implements Parcelable {
    public static final Parcelable.Creator<SmbFileAttributes> CREATOR = new ParcelableCreator(0);

    public final long attributes;

    public SmbFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime, FileTime creationTime,
            FileType type, long size, Parcelable fileKey, long attributes) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
        this.attributes = attributes;
    }

    @Override
    public java.nio.file.attribute.FileTime lastModifiedTime() {
        return java.nio.file.attribute.FileTime.fromMillis(lastModifiedTime != null ? lastModifiedTime.toMillis() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in this fixed order, and whatever reads the Parcel must take them in the
        // same order. Times travel as Instants of whole milliseconds, so finer precision is
        // dropped, and a null time stays null.
        parcel.writeSerializable(toInstant(lastModifiedTime));
        parcel.writeSerializable(toInstant(lastAccessTime));
        parcel.writeSerializable(toInstant(creationTime));
        // The type is written by its enum name, so renaming a FileType constant changes what is
        // written.
        parcel.writeString(type.name());
        parcel.writeLong(size);
        parcel.writeParcelable(fileKey, flags);
        parcel.writeLong(attributes);
    }

    private static java.time.Instant toInstant(FileTime time) {
        return time != null ? java.time.Instant.ofEpochMilli(time.toMillis()) : null;
    }
}
