/*
 * Identifies a WebDAV server login by host, port and user name, and serves as the key for file
 * systems and cached clients, so equality and hash cover all three fields. A port of -1 means none
 * was given.
 */
package com.mengniu.files.provider.webdav.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The server a WebDAV path lives on: host, port and the account that logs in there.
 */
public final class Authority implements Parcelable {
    public static final Parcelable.Creator<Authority> CREATOR = new Parcelable.Creator<Authority>() {
        @Override
        public Authority createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes: host, port, username.
            return new Authority(parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public Authority[] newArray(int size) {
            return new Authority[size];
        }
    };

    public final String host;
    public final int port;
    public final String username;

    public Authority(String host, int port, String username) {
        this.host = host;
        this.port = port;
        this.username = username;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Authority)) {
            return false;
        }
        Authority that = (Authority) other;
        // Unlike username, host is compared directly, so it must not be null here.
        return host.equals(that.host) && port == that.port && Objects.equals(username, that.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, username);
    }

    @Override
    public String toString() {
        // Example: user "u", host "h" and port 8080 give "u@h:8080"; an empty user and port -1
        // give just "h".
        return (username == null || username.isEmpty() ? "" : username + "@") + host + (port == -1 ? "" : ":" + port);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(host);
        parcel.writeInt(port);
        parcel.writeString(username);
    }
}
