/*
 * A single helper that puts the value after the message; a null value appends the text "null".
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class PerceivedResult {
    /** Appends a value's text to a message. */
    public static String appendValue(Object value, String message) {
        return message + value;
    }
}
