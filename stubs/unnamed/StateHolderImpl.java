// Stands in for androidx.activity FullyDrawnReporter: whether the activity reported itself fully drawn.
package unnamed;

public class StateHolderImpl {
    public final Object lock = new Object();
    public boolean completed;

    /**
     * Sets the flag only; androidx also runs its report callbacks.
     */
    public void fullyDrawnReported() {
        synchronized (lock) {
            completed = true;
        }
    }
}
