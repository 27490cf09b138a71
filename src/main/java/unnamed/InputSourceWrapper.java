/*
 * Holds one InputSource, fixed at construction, for whoever later reads it.
 */
package unnamed;

/**
 * Wraps an InputSource (TransformFunction case 11).
 */
public final class InputSourceWrapper {
    public final InputSource source;

    public InputSourceWrapper(InputSource source) {
        this.source = source;
    }
}
