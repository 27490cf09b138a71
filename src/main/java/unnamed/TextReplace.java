/*
 * Replaces every exact, case-sensitive occurrence of one string with another by calling
 * String.replace.
 */
package unnamed;

public abstract class TextReplace {
    /** Kotlin String.replace(old, new): every occurrence, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
