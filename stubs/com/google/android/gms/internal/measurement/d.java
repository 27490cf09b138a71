// Stands in for Play-services measurement's (obfuscated) flag: a named value with a default; no value source here fetches anything, so it reads its default.
package com.google.android.gms.internal.measurement;

import unnamed.FlagRegistry;
import unnamed.ValueSource;

public class d {
    public final String name;
    public final Object defaultValue;
    public final ValueSource source;

    public d(String name, Object defaultValue, ValueSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
        FlagRegistry.flags.add(this);
    }

    public Object get() {
        return defaultValue;
    }
}
