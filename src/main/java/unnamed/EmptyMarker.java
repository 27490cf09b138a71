/*
 * Marker implementation with no members, so it carries no state.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
