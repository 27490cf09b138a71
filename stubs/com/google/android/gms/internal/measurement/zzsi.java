// Stands in for a Play-services mobstore (obfuscated) exception: a malformed URI, as an IOException.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzsi extends IOException {
    public zzsi(String message) {
        super(message);
    }
}
