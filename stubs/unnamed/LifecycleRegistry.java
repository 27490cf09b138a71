// Stands in for androidx.lifecycle LifecycleRegistry: the owner's current state, the callbacks run when it changes and when it is destroyed.
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final LifecycleOwner owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final List<Runnable> onDestroy = new ArrayList<>();
    public final List<Runnable> onChange = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void enforceMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public LifecycleState getCurrentState() {
        return state;
    }

    public void setCurrentState(LifecycleState newState) {
        // Runs the callbacks even when the state is unchanged, while androidx returns early then
        // and also checks the main thread.
        state = newState;
        for (Runnable callback : new ArrayList<>(onChange)) {
            callback.run();
        }
        if (newState == LifecycleState.DESTROYED) {
            List<Runnable> callbacks = new ArrayList<>(onDestroy);
            onDestroy.clear();
            for (Runnable callback : callbacks) {
                callback.run();
            }
        }
    }
}
