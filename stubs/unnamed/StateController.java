// Stands in for androidx.lifecycle's LifecycleController: resumes the queue while the lifecycle is at least the state, cancels the job when it is destroyed.
package unnamed;

import kotlinx.coroutines.Job;

public final class StateController {
    public final LifecycleRegistry lifecycle;
    public final LifecycleState minState;
    public final PausingQueueDispatcher.DispatchQueue queue;
    public final Job parentJob;
    public final Runnable observer = this::onStateChanged;

    public StateController(LifecycleRegistry lifecycle, LifecycleState minState,
            PausingQueueDispatcher.DispatchQueue queue, Job parentJob) {
        this.lifecycle = lifecycle;
        this.minState = minState;
        this.queue = queue;
        this.parentJob = parentJob;
        lifecycle.onChange.add(observer);
        // Applies the current state at once; an already destroyed lifecycle cancels the job and
        // finishes, as androidx does.
        onStateChanged();
    }

    private void onStateChanged() {
        LifecycleState state = lifecycle.getCurrentState();
        if (state == LifecycleState.DESTROYED) {
            parentJob.cancel(null);
            finish();
        } else if (state.compareTo(minState) < 0) {
            queue.pause();
        } else {
            queue.resume();
        }
    }

    public void finish() {
        lifecycle.onChange.remove(observer);
        queue.finish();
    }
}
