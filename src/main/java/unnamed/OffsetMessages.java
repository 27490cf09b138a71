/*
 * Static helpers that build messages and values. They share no state, and each returns its result
 * without keeping anything.
 */
package unnamed;

import java.util.Iterator;

public abstract class OffsetMessages {
    /** The failure for an element found where none can be handled. */
    public static RuntimeException missingElement(Iterator iterator) {
        // Consumes the next element to put it in the message; on an exhausted iterator, next()
        // throws NoSuchElementException instead.
        return new IllegalStateException("unexpected element: " + iterator.next());
    }

    /** Material AnimationUtils.lerp as R8 inlined it: (end - start) * fraction + start. */
    public static float interpolate(float end, float start, float fraction, float offset) {
        // start only enters through the difference, and offset is added as given. For example, end
        // 10, start 2, fraction 0.5 and offset 2 give 8 * 0.5 + 2 = 6.
        return (end - start) * fraction + offset;
    }

    /** The builder's text, then the version, then the rest of the message. */
    public static String build(int version, String rest, StringBuilder builder) {
        // Appends to the caller's builder, which keeps the added text afterwards. For example,
        // builder "v", version 2 and rest " ok" give "v2 ok".
        builder.append(version);
        builder.append(rest);
        return builder.toString();
    }

    /** The two strings joined. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The two strings one after the other. */
    public static String join(String first, String second) {
        return first + second;
    }
}
