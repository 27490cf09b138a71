/*
 * Locale.ROOT keeps results stable: "I" becomes "i" even under a Turkish default locale.
 */
package unnamed;

import java.util.Locale;

public abstract class TextCase {
    /** Lowercase independent of the default locale. */
    public static String toLower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
