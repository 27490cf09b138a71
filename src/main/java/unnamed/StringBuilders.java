/*
 * Each helper appends to a builder and returns either the builder, for more appends, or its full
 * text. For example, open(3, "[", ":") gives "[3:", and appendClosing on that builder with "x" and
 * ']' gives "[3:x]".
 */
package unnamed;

public abstract class StringBuilders {
    public static String appendClosing(StringBuilder builder, String value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder open(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
