/*
 * Identifies an SMB server login by host, port, user name and domain, and is used as a value:
 * equality and hash cover all four fields. The Parcel form writes host, port, username and domain
 * in that order, and CREATOR reads them back in the same order. toString builds a compact display
 * form that leaves out empty parts and the default port.
 */
package com.mengniu.files.provider.smb.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The server an SMB path lives on: host, port and the account that logs in there.
 */
public final class Authority implements Parcelable {
    /**
     * The standard SMB port; toString leaves it out.
     */
    public static final int DEFAULT_PORT = 445;

    public static final Parcelable.Creator<Authority> CREATOR = new Parcelable.Creator<Authority>() {
        @Override
        public Authority createFromParcel(Parcel parcel) {
            // The argument order matches writeToParcel: host, port, username, domain.
            return new Authority(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public Authority[] newArray(int size) {
            return new Authority[size];
        }
    };

    public final String host;
    public final int port;
    public final String username;
    public final String domain;

    public Authority(String host, int port, String username, String domain) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.domain = domain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Authority)) {
            return false;
        }
        Authority that = (Authority) other;
        // Nulls compare equal through Objects.equals, so two authorities that both lack a domain
        // still match.
        return port == that.port && Objects.equals(host, that.host) && Objects.equals(username, that.username)
                && Objects.equals(domain, that.domain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, username, domain);
    }

    @Override
    public String toString() {
        // Example: domain "WORK", user "user", host "nas" and port 445 give "WORK;user@nas", while
        // port 1445 would add ":1445"; a null or empty domain or user is left out.
        StringBuilder builder = new StringBuilder();
        if (domain != null && !domain.isEmpty()) {
            builder.append(domain).append(';');
        }
        if (username != null && !username.isEmpty()) {
            builder.append(username).append('@');
        }
        builder.append(host);
        if (port != DEFAULT_PORT) {
            builder.append(':').append(port);
        }
        return builder.toString();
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
        parcel.writeString(domain);
    }
}
