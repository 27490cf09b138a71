/*
 * Carries the basic attributes of a WebDAV resource, with the WebDavPath itself as the file key,
 * and writes them to a Parcel. The fields come from NetworkFileAttributes. The times are written
 * as Instant values or null, followed by the type name, the size and the path as a Parcelable, in
 * that order.
 */
package com.mengniu.files.provider.webdav;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import java8.nio.file.attribute.FileTime;
import unnamed.FileType;
import unnamed.ParcelableCreator;

/**
 * The basic attributes of a WebDAV resource; the path is its file key.
 */
public final class WebDavFileAttributes extends NetworkFileAttributes<WebDavPath> implements Parcelable {
    public static final Parcelable.Creator<WebDavFileAttributes> CREATOR = new ParcelableCreator(13);

    public WebDavFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime,
            FileTime creationTime, FileType type, long size, WebDavPath fileKey) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null time is written as null rather than skipped, so the position of every later field
        // stays fixed.
        parcel.writeSerializable(lastModifiedTime != null ? lastModifiedTime.toInstant() : null);
        parcel.writeSerializable(lastAccessTime != null ? lastAccessTime.toInstant() : null);
        parcel.writeSerializable(creationTime != null ? creationTime.toInstant() : null);
        parcel.writeString(type.name());
        parcel.writeLong(size);
        parcel.writeParcelable(fileKey, flags);
    }
}
