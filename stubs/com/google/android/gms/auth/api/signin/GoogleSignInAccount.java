// Stands in for Play services' GoogleSignInAccount (sign-in: a plain stand-in that signs nothing in): the account fields its creator reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import java.util.List;

/**
 * Holds the account fields in public final fields set by the constructor, without implementing
 * Parcelable or offering the getters Play services' class has.
 */
public final class GoogleSignInAccount {
    public static final android.os.Parcelable.Creator CREATOR = new unnamed.ParcelableCreator(19);

    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List scopes, String givenName,
            String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
