// Stands in for datatransport's WorkInitializer.ensureContextsScheduled task; with no store there is nothing to schedule.
package unnamed;

public final class LazyInitTask implements Runnable {
    public final int kind;
    public final WorkInitializer owner;

    public LazyInitTask(int kind, WorkInitializer owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
