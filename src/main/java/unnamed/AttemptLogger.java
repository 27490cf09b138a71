/*
 * Unrelated static helpers: a protobuf list copy, conversion between enum values and stored codes,
 * measuring a view's size, and small string builders.
 */
package unnamed;

import android.view.View;

public abstract class AttemptLogger {
    /** A mutable copy of a repeated field (GeneratedMessageLite.mutableCopy). */
    public static ProtoList mutableCopy(ProtoList list) {
        return new MutabilityList(list);
    }

    /** The enum value (number + 1) of a Duration duration code; 0 for an unknown code. */
    public static int durationCodeToValue(int code) {
        // Negative codes map to 0: code 2 gives 3, code -1 gives 0.
        return code >= 0 ? code + 1 : 0;
    }

    /** The duration code of an enum value (number + 1), as setType and setMode store theirs. */
    public static int valueToDurationCode(int value) {
        // The inverse for known values: value 3 gives code 2, and value 0 gives -1.
        return value - 1;
    }

    /** coil's ViewSizeResolver.getSize: the laid-out size of a view, or null while it has none. */
    public static SizeHolder measure(ViewWrapper wrapper) {
        View view = wrapper.view;
        // With subtractPadding set, padding is removed: a view 100 pixels wide with 8 pixels of
        // left and 8 of right padding measures 84.
        int width = view.getWidth() - (wrapper.subtractPadding ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        int height = view.getHeight() - (wrapper.subtractPadding ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        // A zero or negative result means the view is not laid out yet or the padding fills it;
        // null signals that there is no usable size.
        if (width <= 0 || height <= 0) {
            return null;
        }
        return new SizeHolder(new FixedSize(width), new FixedSize(height));
    }

    public static StringBuilder append(StringBuilder builder, long value, String suffix) {
        // Appends the number, then the suffix, and returns the same builder for chaining: 42 and "
        // ms" give "42 ms".
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** The prefix followed by the number (a Kotlin string template). */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Closes the resource; a failure reaches the caller. */
    public static void closeResource(AutoCloseable resource) throws Exception {
        // Unlike the quiet closers, this lets an exception from close propagate.
        resource.close();
    }
}
