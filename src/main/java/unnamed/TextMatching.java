/*
 * Delegates to the Kotlin standard library; equalsText treats two nulls as equal, and startsWith
 * compares case-insensitively when ignoreCase is set.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class TextMatching {
    /** Kotlin's String?.equals(other) (case-sensitive, null-safe). */
    public static boolean equalsText(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    /** Kotlin's String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
