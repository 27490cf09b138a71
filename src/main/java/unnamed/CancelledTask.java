/*
 * A PendingTask subclass that carries only its inherited order value.
 */
package unnamed;

/**
 * A slot whose task was cancelled; a new task may take it.
 */
public final class CancelledTask extends PendingTask {
    public CancelledTask(int order) {
        super(order);
    }
}
