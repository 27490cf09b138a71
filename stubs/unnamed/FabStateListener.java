// Stands in for material FloatingActionButton's internal visibility-change hook of FloatingActionButtonImpl.
package unnamed;

public interface FabStateListener {
    void onStateChanged(int visibility, boolean fromUser);
}
