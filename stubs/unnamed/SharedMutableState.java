// Stands in for androidx.lifecycle MutableLiveData: a current value and the observers it is handed to, each dropped
// when its owner's lifecycle is destroyed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SharedMutableState {
    private Object data;
    public final List<ValueObserver> observers = new ArrayList<>();

    public SharedMutableState(Object value) {
        this.data = value;
    }

    public Object currentValue() {
        return data;
    }

    public void setValue(Object value) {
        this.data = value;
        for (ValueObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void observe(LifecycleOwner owner, ValueObserver observer) {
        LifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle != null && lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        observers.add(observer);
        if (lifecycle != null) {
            lifecycle.onDestroy.add(() -> observers.remove(observer));
        }
        // Delivers at once, even before the owner is started, whereas LiveData waits until the
        // owner is at least STARTED.
        if (data != null) {
            observer.onChanged(data);
        }
    }

    /** Sets the value on the main thread (postValue). */
    public void post(Object value) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> setValue(value));
    }
}
