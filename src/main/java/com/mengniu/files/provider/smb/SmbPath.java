/*
 * Models an SMB path as a list of names plus an absolute flag, tied to one SmbFileSystem.
 * toShareAndPath turns the names after the share into the backslash-joined path the SMB client
 * uses. All path arithmetic works on the name list and returns new immutable paths with the same
 * file system. Equality, hashing and startsWith also compare the server's authority. toUri writes
 * the domain;user form that the provider's URI parsing reads back, and the Parcel form holds the
 * file system, the names and the flag, in that order.
 */
package com.mengniu.files.provider.smb;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.smb.client.Authority;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;
import unnamed.AbstractWatchService;
import unnamed.ContentUri;
import unnamed.ParcelableCreator;
import unnamed.ShareAndPath;
import unnamed.WatchEventKind;

/**
 * A path on an SMB server: absolute, the first name is the share and the others the path inside it; a file name or
 * an iterated name is a relative path of its names only.
 */
public final class SmbPath implements ContentUri, Parcelable {
    public static final Parcelable.Creator<SmbPath> CREATOR = new ParcelableCreator(3);

    public final SmbFileSystem fileSystem;
    public final List<String> names;
    public final boolean absolute;

    public SmbPath(SmbFileSystem fileSystem, List<String> names) {
        this(fileSystem, names, true);
    }

    public SmbPath(SmbFileSystem fileSystem, List<String> names, boolean absolute) {
        this.fileSystem = fileSystem;
        // The names are copied, so later changes to the caller's list do not reach this path.
        this.names = Collections.unmodifiableList(new ArrayList<>(names));
        this.absolute = absolute;
    }

    public SmbPath(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them: file system, names, then the
        // flag as 0 or 1.
        this.fileSystem = parcel.readParcelable(SmbFileSystem.class.getClassLoader());
        List<String> list = new ArrayList<>();
        parcel.readStringList(list);
        this.names = Collections.unmodifiableList(list);
        this.absolute = parcel.readInt() != 0;
    }

    static void addNames(List<String> names, String path) {
        // Splits on both / and \, and drops the empty pieces left by leading, doubled or trailing
        // separators, so "/a//b\c/" adds a, b and c. Dot names are kept as given until normalize
        // removes them.
        for (String name : path.split("[/\\\\]")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
    }

    /**
     * The share and the backslash-separated path inside it, or null for the server root.
     */
    public ShareAndPath toShareAndPath() {
        if (names.isEmpty()) {
            return null;
        }
        // For [share, dir, file] this gives share and dir\file; a path naming the share alone
        // gives the share and an empty path.
        return new ShareAndPath(names.get(0), String.join("\\", names.subList(1, names.size())));
    }

    @Override
    public FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public boolean isAbsolute() {
        return absolute;
    }

    @Override
    public ContentUri getFileName() {
        // The last name alone, as a relative path.
        return names.isEmpty() ? null : new SmbPath(fileSystem, names.subList(names.size() - 1, names.size()), false);
    }

    @Override
    public ContentUri getName() {
        return getFileName();
    }

    @Override
    public ContentUri getParent() {
        // Drops the last name, so a path of one share has the server root, with no names, as its
        // parent.
        return names.isEmpty() ? null : new SmbPath(fileSystem, names.subList(0, names.size() - 1), absolute);
    }

    @Override
    public int getNameCount() {
        return names.size();
    }

    @Override
    public boolean startsWith(ContentUri other) {
        if (!(other instanceof SmbPath)) {
            return false;
        }
        SmbPath path = (SmbPath) other;
        // Compares whole names, so /s/ab does not start with /s/a; the absolute flag is not
        // compared.
        return path.fileSystem.authority.equals(fileSystem.authority) && path.names.size() <= names.size()
                && names.subList(0, path.names.size()).equals(path.names);
    }

    @Override
    public ContentUri normalize() {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            // A .. with nothing left to remove is dropped, so [a, .., .., b] becomes [b]; . names
            // are removed.
            if (name.equals("..")) {
                if (!list.isEmpty()) {
                    list.remove(list.size() - 1);
                }
            } else if (!name.equals(".")) {
                list.add(name);
            }
        }
        return new SmbPath(fileSystem, list, absolute);
    }

    @Override
    public ContentUri resolvePath(ContentUri other) {
        // An absolute SmbPath on the same server replaces this path. Anything else is appended by
        // its string form, so relative b/c on /s/a gives /s/a/b/c.
        if (other instanceof SmbPath && ((SmbPath) other).absolute
                && ((SmbPath) other).fileSystem.authority.equals(fileSystem.authority)) {
            return other;
        }
        return resolve(other.toString());
    }

    @Override
    public ContentUri resolve(String other) {
        List<String> list = new ArrayList<>(names);
        addNames(list, other);
        return new SmbPath(fileSystem, list, absolute);
    }

    @Override
    public ContentUri resolveSibling(String other) {
        // All names but the last are kept, then other is appended: /s/a with sibling b gives /s/b.
        // With no names, nothing is dropped.
        List<String> list = new ArrayList<>(names.isEmpty() ? names : names.subList(0, names.size() - 1));
        addNames(list, other);
        return new SmbPath(fileSystem, list, absolute);
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        List<String> otherNames = ((SmbPath) other).names;
        int common = 0;
        // Counts the leading names both paths share, climbs out of the rest of this path with ..,
        // then descends into the rest of the other: from /s/a/b to /s/c gives ../../c.
        while (common < names.size() && common < otherNames.size() && names.get(common).equals(otherNames.get(common))) {
            common++;
        }
        List<String> list = new ArrayList<>(Collections.nCopies(names.size() - common, ".."));
        list.addAll(otherNames.subList(common, otherNames.size()));
        return new SmbPath(fileSystem, list, false);
    }

    @Override
    public URI toUri() {
        StringBuilder path = new StringBuilder("/");
        path.append(String.join("/", names));
        try {
            Authority authority = fileSystem.authority;
            // Gives domain;user when both are set, the user alone when there is no domain, and no
            // user info when there is no user; the password is never written.
            String userInfo = authority.username == null || authority.username.isEmpty() ? null
                    : authority.domain == null || authority.domain.isEmpty() ? authority.username
                    : authority.domain + ";" + authority.username;
            return new URI("smb", userInfo, authority.host,
                    authority.port == Authority.DEFAULT_PORT ? -1 : authority.port, path.toString(), null, null);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ContentUri toAbsolutePath() {
        // A relative path becomes absolute with the same names, so it is read from the server
        // root.
        return absolute ? this : new SmbPath(fileSystem, names);
    }

    @Override
    public File toFile() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        // Each name is returned as its own relative one-name path.
        List<ContentUri> list = new ArrayList<>();
        for (String name : names) {
            list.add(new SmbPath(fileSystem, Collections.singletonList(name), false));
        }
        return list.iterator();
    }

    @Override
    public int compareToPath(ContentUri other) {
        // Orders by toString alone, which leaves out the server, so equal names on two servers
        // compare as 0 even though equals is false.
        return toString().compareTo(other.toString());
    }

    @Override
    public int compareTo(Object other) {
        return compareToPath((ContentUri) other);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SmbPath)) {
            return false;
        }
        SmbPath path = (SmbPath) other;
        return path.fileSystem.authority.equals(fileSystem.authority) && path.names.equals(names)
                && path.absolute == absolute;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal paths hash alike.
        return (fileSystem.authority.hashCode() * 31 + names.hashCode()) * 31 + (absolute ? 1 : 0);
    }

    @Override
    public String toString() {
        // The absolute root prints as /, and an empty relative path prints as the empty string.
        return (absolute ? "/" : "") + String.join("/", names);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is the order the Parcel constructor reads.
        parcel.writeParcelable(fileSystem, flags);
        parcel.writeStringList(names);
        parcel.writeInt(absolute ? 1 : 0);
    }
}
