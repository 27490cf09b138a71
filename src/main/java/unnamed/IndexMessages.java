/*
 * Builds the text of an index error: format(5, 3, "index") gives "index: 5, size: 3".
 */
package unnamed;

/**
 * Messages of index checks.
 */
public abstract class IndexMessages {
    public static String format(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
