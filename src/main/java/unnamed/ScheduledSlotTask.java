/*
 * Pairs a Runnable with the order that the PendingTask base keeps for it.
 */
package unnamed;

/**
 * A task waiting in the slot with its order.
 */
public final class ScheduledSlotTask extends PendingTask {
    public final Runnable task;

    public ScheduledSlotTask(int order, Runnable task) {
        super(order);
        this.task = task;
    }
}
