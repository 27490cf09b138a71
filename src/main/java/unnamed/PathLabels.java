/*
 * Turns a ContentUri into display text through its toString, so the label is exactly what
 * ContentUri prints.
 */
package unnamed;

/**
 * Shared path-label helpers merged into one holder.
 */
public abstract class PathLabels {
    /** The path as text: a local path, or the URI of a remote one. */
    public static CharSequence fallbackLabel(ContentUri path) {
        return path.toString();
    }
}
