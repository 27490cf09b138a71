// Stands in for the Play-services measurement service host: clock, activity log, logger and context; it sends nothing.
package unnamed;

import android.content.Context;

public class MeasurementHost {
    public Context context;
    public Clock clock = System::currentTimeMillis;
    public ActivityLog activityLog = new ActivityLog();
    public EventLogger logger = new EventLogger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkStarted(Object component) {
        checkInitialized(component);
    }
}
