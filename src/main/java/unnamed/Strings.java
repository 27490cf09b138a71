/*
 * Concatenation helpers; appendAll changes the given builder and returns its whole text, not just
 * the two appended parts.
 */
package unnamed;

public abstract class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends both strings and returns the builder's text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
