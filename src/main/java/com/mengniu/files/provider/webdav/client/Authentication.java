/*
 * Holds a WebDAV user name and password and builds an Authenticator that signs requests with HTTP
 * Basic credentials. The interceptor adds the header before sending. The authenticate callback
 * retries a 401 only if the refused request carried different credentials. Equality covers both
 * fields, and the Parcel form writes the user name and then the password.
 */
package com.mengniu.files.provider.webdav.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import unnamed.Authenticator;

/**
 * The user name and password a WebDAV server is asked with (HTTP Basic).
 */
public final class Authentication implements Parcelable {
    public static final Parcelable.Creator<Authentication> CREATOR = new Parcelable.Creator<Authentication>() {
        @Override
        public Authentication createFromParcel(Parcel parcel) {
            return new Authentication(parcel.readString(), parcel.readString());
        }

        @Override
        public Authentication[] newArray(int size) {
            return new Authentication[size];
        }
    };

    public final String username;
    public final String password;

    public Authentication(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /** Sends the credentials with each request, and once more when the server answers 401 to one sent without. */
    public Authenticator createAuthenticator(Authority authority) {
        // Encoded once for the life of the authenticator; both callbacks compare against and send
        // this exact string.
        String credentials = Credentials.basic(username, password);
        return new Authenticator() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // A request that already has an Authorization header keeps it unchanged.
                if (request.header("Authorization") == null) {
                    request = request.newBuilder().header("Authorization", credentials).build();
                }
                return chain.proceed(request);
            }

            @Override
            public Request authenticate(Route route, Response response) {
                // Returning null stops okhttp from retrying when these exact credentials were the
                // ones refused, so a wrong password ends in the 401 instead of a loop.
                if (credentials.equals(response.request().header("Authorization"))) {
                    return null;
                }
                // Otherwise the request is repeated with these credentials replacing whatever
                // header it had.
                return response.request().newBuilder().header("Authorization", credentials).build();
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other types are unequal; the same instance passes the field
        // comparison.
        if (!(other instanceof Authentication)) {
            return false;
        }
        Authentication that = (Authentication) other;
        return Objects.equals(username, that.username) && Objects.equals(password, that.password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(username);
        parcel.writeString(password);
    }
}
