/*
 * Delegates to the Kotlin standard library, which strips leading and trailing characters that
 * Char.isWhitespace accepts.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class StringTrim {
    /** Kotlin's CharSequence.trim(). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
