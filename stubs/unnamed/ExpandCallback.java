// Stands in for material ExpandableWidget.
package unnamed;

public interface ExpandCallback {
    boolean isExpanded();
}
