/*
 * Callback that adds one int from an item to a build.
 */
package unnamed;

/** Appends one int value of an item to what it builds. */
public interface ValueAppender {
    void appendValue(AppendedItem item, int value);
}
