package unnamed;

public final class MinTimestampDispatcher {
    public LifecycleState currentTime;
    public LifecycleEventObserver delegate;

    // Dispatches while holding the lower of the current and the event's timestamp, then moves to the event's.
    public final void dispatch(LifecycleOwner provider, LifecycleEvent event) {
        LifecycleState timestamp = event.timestamp();
        LifecycleState timestamp2 = this.currentTime;
        timestamp2.getClass();
        this.currentTime = timestamp.compareTo(timestamp2) < 0 ? timestamp : timestamp2;
        delegate.dispatch(provider, event);
        this.currentTime = timestamp;
    }
}
