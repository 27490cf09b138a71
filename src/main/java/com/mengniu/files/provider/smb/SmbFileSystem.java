/*
 * Stands for one SMB server, known by its Authority. It builds absolute SmbPaths on that server
 * and names this package's single provider instance. Only the authority is written into a Parcel.
 */
package com.mengniu.files.provider.smb;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.smb.client.Authority;

import java.util.ArrayList;
import java.util.List;

import java8.nio.file.FileSystem;
import java8.nio.file.spi.FileSystemProvider;
import unnamed.ContentUri;
import unnamed.ParcelableCreator;
import unnamed.SmbConfig;

/**
 * The file system of one SMB server: every path on it shares this authority.
 */
public final class SmbFileSystem extends FileSystem implements Parcelable {
    public static final Parcelable.Creator<SmbFileSystem> CREATOR = new ParcelableCreator(2);

    public final Authority authority;

    public SmbFileSystem(Authority authority) {
        this.authority = authority;
    }

    @Override
    public FileSystemProvider provider() {
        return SmbFileSystemProvider.INSTANCE;
    }

    @Override
    public ContentUri getPath(String first, String... more) {
        List<String> names = new ArrayList<>();
        // Each argument may hold several names split by / or \, and empty pieces are dropped.
        // getPath("share", "a\b/") gives [share, a, b], and getPath("/") gives no names at all,
        // the server root.
        SmbPath.addNames(names, first);
        for (String name : more) {
            SmbPath.addNames(names, name);
        }
        return new SmbPath(this, names);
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
        parcel.writeParcelable(authority, flags);
    }
}
