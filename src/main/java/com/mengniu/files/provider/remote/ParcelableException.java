/*
 * Holds the exception a remote call ended with and carries it through a Parcel by Java
 * serialization; the read side must read at the position where it was written.
 */
package com.mengniu.files.provider.remote;

import android.os.Parcel;

/**
 * Carries the exception of a remote call back to the caller in the reply parcel.
 */
public final class ParcelableException {
    public Exception exception;

    public void setError(Exception exception) {
        this.exception = exception;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(exception);
    }

    public void readFromParcel(Parcel source) {
        exception = (Exception) source.readSerializable();
    }
}
