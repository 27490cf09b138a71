/*
 * A PendingTask subclass that adds nothing and passes its order value up unchanged.
 */
package unnamed;

/**
 * A slot whose task has run; it keeps that state.
 */
public final class CompletedTask extends PendingTask {
    public CompletedTask(int order) {
        super(order);
    }
}
