// Stands in for the unidentified library marker interface of EmptyMarker.
package unnamed;

public interface Marker {
}
