// Stands in for the SpeedDial library's SpeedDialView.OnChangeListener: the main action and the open state.
package unnamed;

public interface ToggleListener {
    boolean onMainActionSelected();

    void animateExpand(boolean isOpen);
}
