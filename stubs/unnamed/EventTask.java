// Stands in for androidx.lifecycle's event dispatch runnable: moves the owner's lifecycle to the state the event leads to.
package unnamed;

public final class EventTask implements Runnable {
    public final int kind;
    public final LifecycleEvent event;
    public final LifecycleActivity owner;

    public EventTask(int kind, LifecycleEvent event, LifecycleActivity owner) {
        this.kind = kind;
        this.event = event;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lifecycleRegistry.setCurrentState(event.timestamp());
    }
}
