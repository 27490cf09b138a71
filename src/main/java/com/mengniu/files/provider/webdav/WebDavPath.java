/*
 * Represents a path on a WebDAV server as a NamesPath list of names tied to a WebDavFileSystem. It
 * converts itself to the http URL the provider sends requests to, and to a webdav URI. It travels
 * through a Parcel as file system, absolute flag and names, in that order, and the Parcel
 * constructor reads them back the same way.
 */
package com.mengniu.files.provider.webdav;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.common.NamesPath;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import unnamed.ParcelableCreator;

/**
 * A path on a WebDAV server.
 */
public final class WebDavPath extends NamesPath implements Parcelable {
    public static final Parcelable.Creator<WebDavPath> CREATOR = new ParcelableCreator(15);

    public final WebDavFileSystem fileSystem;

    public WebDavPath(WebDavFileSystem fileSystem, boolean absolute, List<String> names) {
        super(absolute, names);
        this.fileSystem = fileSystem;
    }

    public WebDavPath(Parcel parcel) {
        // Java evaluates arguments left to right, so these reads follow the order writeToParcel
        // used.
        this(parcel.readParcelable(WebDavFileSystem.class.getClassLoader()), parcel.readInt() != 0,
                readNames(parcel));
    }

    private static List<String> readNames(Parcel parcel) {
        List<String> names = new ArrayList<>();
        parcel.readStringList(names);
        return names;
    }

    @Override
    protected WebDavPath create(boolean absolute, List<String> names) {
        return new WebDavPath(fileSystem, absolute, names);
    }

    @Override
    public WebDavFileSystem getFileSystem() {
        return fileSystem;
    }

    /** The HTTP URL of the absolute path; a directory's ends with "/". */
    public HttpUrl toHttpUrl(boolean directory) {
        // The host comes from the authority; each name is added as a path segment, which HttpUrl
        // encodes.
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme("http").host(fileSystem.authority.host);
        // -1 means the URI gave no port, so the scheme's default port is left in place.
        if (fileSystem.authority.port != -1) {
            builder.port(fileSystem.authority.port);
        }
        for (String name : names) {
            builder.addPathSegment(name);
        }
        // An empty last segment produces the trailing slash, and the root already ends in one.
        // Example: names [a, b] give ".../a/b", or ".../a/b/" as a directory.
        if (directory && !names.isEmpty()) {
            builder.addPathSegment("");
        }
        return builder.build();
    }

    @Override
    public URI toUri() {
        try {
            String username = fileSystem.authority.username;
            // An empty user name is left out of the URI, and a port of -1 is left out as well.
            return new URI("webdav", username == null || username.isEmpty() ? null : username,
                    fileSystem.authority.host, fileSystem.authority.port, toAbsolutePath().toString(), null, null);
        } catch (URISyntaxException e) {
            // Rethrown unchecked because toUri declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(fileSystem, flags);
        parcel.writeInt(absolute ? 1 : 0);
        parcel.writeStringList(names);
    }
}
