// Stands in for a Play-services measurement (obfuscated) class whose static field NamedThreadFactory reads to initialize it.
package com.google.android.gms.internal.measurement;

public final class b {
    public static final Object j = new Object();
}
