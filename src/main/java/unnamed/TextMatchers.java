/*
 * Two nulls match; null against non-null is false either way, since equalsIgnoreCase(null) is
 * false.
 */
package unnamed;

/**
 * Shared text comparisons merged into one holder.
 */
public abstract class TextMatchers {
    /** Kotlin's String.equals(other, ignoreCase = true). */
    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
