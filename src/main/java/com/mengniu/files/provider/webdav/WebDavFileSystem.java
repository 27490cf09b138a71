/*
 * Represents the file system of one WebDAV server and user, identified only by its Authority:
 * equality, hash and text all come from it. Every operation goes to the single
 * WebDavFileSystemProvider, and this class builds WebDavPath values from strings.
 */
package com.mengniu.files.provider.webdav;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.common.NamesPath;
import com.mengniu.files.provider.webdav.client.Authority;

import java8.nio.file.FileSystem;
import java8.nio.file.spi.FileSystemProvider;
import unnamed.ParcelableCreator;
import unnamed.WebDavFileSystemFactory;

/**
 * The file system of one WebDAV server and user; its requests are signed in with the saved server's credentials.
 */
public final class WebDavFileSystem extends FileSystem implements Parcelable {
    public static final Parcelable.Creator<WebDavFileSystem> CREATOR = new ParcelableCreator(14);

    public final Authority authority;

    public WebDavFileSystem(Authority authority) {
        this.authority = authority;
    }

    @Override
    public FileSystemProvider provider() {
        return WebDavFileSystemProvider.INSTANCE;
    }

    @Override
    public WebDavPath getPath(String first, String... more) {
        // A leading "/" makes the path absolute; the names come from NamesPath.split applied to
        // first and more.
        return new WebDavPath(this, first.startsWith("/"), NamesPath.split(first, more));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebDavFileSystem && authority.equals(((WebDavFileSystem) other).authority);
    }

    @Override
    public int hashCode() {
        return authority.hashCode();
    }

    @Override
    public String toString() {
        return authority.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the authority is written, so two file systems rebuilt from the same authority
        // compare equal.
        parcel.writeParcelable(authority, flags);
    }
}
