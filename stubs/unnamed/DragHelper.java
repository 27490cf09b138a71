// Stands in for androidx.customview ViewDragHelper: its drag state (0 idle, 1 dragging, 2 settling); nothing here settles a view over frames.
package unnamed;

public class DragHelper {
    public int state;

    /** Whether settling goes on: with no scroller here, a settle ends at once and the helper goes idle. */
    public boolean continueSettling() {
        if (state == 2) {
            setState(0);
        }
        return false;
    }

    public void setState(int state) {
        this.state = state;
    }
}
