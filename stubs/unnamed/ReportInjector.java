// Stands in for androidx.lifecycle ReportFragment.injectIfNeededIn: moves a LifecycleOwner activity's registry along its lifecycle.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ReportInjector {
    /**
     * ReportFragment adds a fragment below API 29; this stub always uses
     * Activity.registerActivityLifecycleCallbacks, which needs API 29, and sets states rather than
     * dispatching events.
     */
    public static void inject(Activity activity) {
        if (!(activity instanceof LifecycleOwner) || ((LifecycleOwner) activity).getLifecycle() == null) {
            return;
        }
        LifecycleRegistry registry = ((LifecycleOwner) activity).getLifecycle();
        registry.setCurrentState(LifecycleState.CREATED);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { }
            public void onActivityStarted(Activity a) { registry.setCurrentState(LifecycleState.STARTED); }
            public void onActivityResumed(Activity a) { registry.setCurrentState(LifecycleState.RESUMED); }
            public void onActivityPaused(Activity a) { registry.setCurrentState(LifecycleState.STARTED); }
            public void onActivityStopped(Activity a) { registry.setCurrentState(LifecycleState.CREATED); }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { registry.setCurrentState(LifecycleState.DESTROYED); }
        });
    }
}
