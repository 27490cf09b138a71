/*
 * Returns the first index of a character at or after startIndex, or -1 when it does not occur; the
 * flags argument is never read.
 */
package unnamed;

public abstract class TextSearch {
    /** Kotlin CharSequence.indexOf(char, startIndex); flags is the default-argument mask. */
    public static int indexOfChar(String text, char c, int startIndex, int flags) {
        return text.indexOf(c, startIndex);
    }
}
