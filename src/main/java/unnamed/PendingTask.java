/*
 * Base of the task-slot states: each fixes its order once, at construction, and subclasses add the
 * rest.
 */
package unnamed;

/**
 * A state of the task slot that TypedHolder.addTask updates: empty, scheduled, cancelled or
 * completed. A scheduled task replaces one of lower order.
 */
public abstract class PendingTask {
    public final int order;

    public PendingTask(int order) {
        this.order = order;
    }
}
