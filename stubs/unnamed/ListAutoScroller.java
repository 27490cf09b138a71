// Stands in for androidx.core ListViewAutoScrollHelper: the state of a list's auto-scroll while a drag nears its edge.
package unnamed;

public class ListAutoScroller {
    public final ScrollableView target;
    /** The list that scrolls; the same view as target. */
    public final ScrollableView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ScrollableView target) {
        this.target = target;
        this.listView = target;
    }

    /** Whether the scroll has a direction the list can still scroll in. */
    public boolean shouldAnimate() {
        float velocity = scroller.targetVelocityY;
        int direction = (int) (velocity / Math.abs(velocity));
        return direction != 0 && listView.canScrollList(direction);
    }
}
