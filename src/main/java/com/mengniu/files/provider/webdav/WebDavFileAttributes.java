package com.mengniu.files.provider.webdav;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.file.attribute.FileTime;

import unnamed.DateConverter;
import unnamed.FileSource;
import unnamed.FileType;
import unnamed.ParcelableCreator;

/**
 * The basic attributes of a WebDAV resource; the path is its file key.
 */
public final class WebDavFileAttributes implements FileSource, Parcelable {
    public static final Parcelable.Creator<WebDavFileAttributes> CREATOR = new ParcelableCreator(13);

    public final DateConverter lastModifiedTime;
    public final DateConverter lastAccessTime;
    public final DateConverter creationTime;
    public final FileType type;
    public final long size;
    public final WebDavPath fileKey;

    public WebDavFileAttributes(DateConverter lastModifiedTime, DateConverter lastAccessTime,
            DateConverter creationTime, FileType type, long size, WebDavPath fileKey) {
        this.lastModifiedTime = lastModifiedTime;
        this.lastAccessTime = lastAccessTime;
        this.creationTime = creationTime;
        this.type = type;
        this.size = size;
        this.fileKey = fileKey;
    }

    @Override
    public FileTime lastModifiedTime() {
        return FileTime.from(lastModifiedTime.toInstant());
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public boolean isRegularFile() {
        return type == FileType.REGULAR_FILE;
    }

    @Override
    public boolean isDirectory() {
        return type == FileType.DIRECTORY;
    }

    @Override
    public Object fileKey() {
        return fileKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(lastModifiedTime != null ? lastModifiedTime.toInstant() : null);
        parcel.writeSerializable(lastAccessTime != null ? lastAccessTime.toInstant() : null);
        parcel.writeSerializable(creationTime != null ? creationTime.toInstant() : null);
        parcel.writeString(type.name());
        parcel.writeLong(size);
        parcel.writeParcelable(fileKey, flags);
    }
}
