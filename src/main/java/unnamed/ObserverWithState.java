/*
 * Pairs a lifecycle event observer with the state it was last moved to, forwarding each event to
 * that observer and keeping the stored state in step.
 */
package unnamed;

public final class ObserverWithState {
    public LifecycleState state;
    public LifecycleEventObserver delegate;

    // Dispatches while holding the lower of the current state and the event's target state, then moves to the event's.
    public final void dispatch(LifecycleOwner provider, LifecycleEvent event) {
        LifecycleState newState = event.timestamp();
        LifecycleState state = this.state;
        // Forces a NullPointerException here if state was never set, before any comparison or
        // dispatch happens.
        state.getClass();
        this.state = newState.compareTo(state) < 0 ? newState : state;
        delegate.dispatch(provider, event);
        // Set only after the delegate returns, so if the delegate throws, state stays at the lower
        // of the two.
        this.state = newState;
    }
}
