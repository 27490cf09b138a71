// Stands in for Play services' tasks listener that a listener queue notifies once with the completed task.
package unnamed;

public interface QueuedListener {
    void onEvent(ListenerEvent event);
}
