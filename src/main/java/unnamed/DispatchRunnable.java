/*
 * Runnable that hands its item to the target's dispatch method; both branches of kind make the
 * same call, so kind does not change behaviour.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final Dispatcher target;
    public final Item item;
    public final int kind;

    public DispatchRunnable(Dispatcher target, Item item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }
    @Override public final void run() {
        switch (kind) {
        case 0:
            target.dispatch(item);
            break;
        default:
            target.dispatch(item);
            break;
        }
    }
}
