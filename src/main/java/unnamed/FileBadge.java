/*
 * An immutable pair of two untyped values, uri and source, set once in the constructor.
 */
package unnamed;

/**
 * The image data of a file for the thumbnail loader: its path and its attributes.
 */
public final class FileBadge {
    public final Object uri;
    public final Object source;

    public FileBadge(Object uri, Object source) {
        this.uri = uri;
        this.source = source;
    }
}
