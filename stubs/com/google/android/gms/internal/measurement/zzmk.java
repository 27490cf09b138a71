// Stands in for Play-services measurement's (obfuscated) exception that carries an ApiException's status code.
package com.google.android.gms.internal.measurement;

public class zzmk extends RuntimeException {
    public final int statusCode;

    public zzmk(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
