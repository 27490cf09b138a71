/*
 * Pairs a raw list with a position in it; neither is checked, so index may lie outside the list or
 * the list may be null.
 */
package unnamed;

import java.util.List;

/**
 * A list of paths with the position of the current one.
 */
public final class PathCursor {
    public final List items;
    public final int index;

    public PathCursor(List items, int index) {
        this.items = items;
        this.index = index;
    }
}
