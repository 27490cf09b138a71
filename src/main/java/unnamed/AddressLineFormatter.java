/*
 * A Kotlin one-argument function; kind is stored, but invoke never reads it, so every instance
 * maps lines the same way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns an address line into the text joined into the label: the line itself, or "" for a missing line.
 */
public final class AddressLineFormatter implements Function1<String, CharSequence> {
    public final int kind;

    public AddressLineFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(String line) {
        // A null line gives "", so the word null never shows up in the joined text.
        return line != null ? line : "";
    }
}
