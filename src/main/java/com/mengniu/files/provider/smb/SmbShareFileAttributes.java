/*
 * Holds the attributes of an SMB share seen as a directory, plus optional space figures, and
 * writes them to a Parcel. Times are written as java.time.Instant values, with null kept as null.
 * The type is written by its enum name, and each space figure as a presence flag followed by the
 * value only when present. A reader must take the fields in exactly this order.
 */
package com.mengniu.files.provider.smb;

import android.os.Parcel;
import android.os.Parcelable;

import java8.nio.file.attribute.FileTime;
import unnamed.FileType;
import unnamed.ParcelableCreator;

/**
 * The attributes of an SMB share as a directory, with its total, free and available space where the
 * server tells them.
 */
public final class SmbShareFileAttributes implements Parcelable {
    public static final Parcelable.Creator<SmbShareFileAttributes> CREATOR = new ParcelableCreator(5);

    public final FileTime lastModifiedTime;
    public final FileTime lastAccessTime;
    public final FileTime creationTime;
    public final FileType type;
    public final long size;
    public final Parcelable fileKey;
    /**
     * Null when the server gave no figure; writeOptional keeps that null apart from a real zero.
     */
    public final Long totalSpace;
    public final Long freeSpace;
    public final Long availableSpace;

    public SmbShareFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime,
            FileTime creationTime, FileType type, long size, Parcelable fileKey, Long totalSpace,
            Long freeSpace, Long availableSpace) {
        this.lastModifiedTime = lastModifiedTime;
        this.lastAccessTime = lastAccessTime;
        this.creationTime = creationTime;
        this.type = type;
        this.size = size;
        this.fileKey = fileKey;
        this.totalSpace = totalSpace;
        this.freeSpace = freeSpace;
        this.availableSpace = availableSpace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(toInstant(lastModifiedTime));
        parcel.writeSerializable(toInstant(lastAccessTime));
        parcel.writeSerializable(toInstant(creationTime));
        parcel.writeString(type.name());
        parcel.writeLong(size);
        parcel.writeParcelable(fileKey, flags);
        // The three space figures come last, each in the flag-then-value form of writeOptional.
        writeOptional(parcel, totalSpace);
        writeOptional(parcel, freeSpace);
        writeOptional(parcel, availableSpace);
    }

    /**
     * Writes 1 and then the value, or only 0 for null: totalSpace 100 gives [1, 100] and a null
     * gives [0], so zero and unknown stay distinct.
     */
    private static void writeOptional(Parcel parcel, Long value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) {
            parcel.writeLong(value);
        }
    }

    /**
     * The conversion goes through milliseconds, so any precision finer than a millisecond is
     * dropped; a null time maps to a null Instant.
     */
    private static java.time.Instant toInstant(FileTime time) {
        return time != null ? java.time.Instant.ofEpochMilli(time.toMillis()) : null;
    }
}
