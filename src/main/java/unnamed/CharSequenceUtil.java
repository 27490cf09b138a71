/*
 * Static helpers that throw a chosen exception with a message, and that wrap a CharSequence's char
 * or code-point stream in the j$ IntStream type.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public abstract class CharSequenceUtil {
    /**
     * It never returns normally, so a call ends its branch.
     */
    public static void fail(String message) {
        throw new DataLengthException(message);
    }

    /** Kotlin's error(message). */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Each char becomes one int, so a surrogate pair gives two values; codePoints below gives one
     * value for that pair.
     */
    public static j$.util.stream.IntStream chars(CharSequence charSequence) {
        return new j$.util.stream.IntStream(charSequence.chars());
    }

    public static j$.util.stream.IntStream codePoints(CharSequence charSequence) {
        return new j$.util.stream.IntStream(charSequence.codePoints());
    }

    /** Throws Bouncy Castle's DataLengthException with the message. */
    public static void error(String message) {
        throw new org.bouncycastle.crypto.DataLengthException(message);
    }
}
