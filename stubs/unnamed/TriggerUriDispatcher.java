// Stands in for Play-services measurement's trigger-URI notifier: a queue of package names and the host's broadcast.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Deque;

public class TriggerUriDispatcher extends MeasurementComponent {
    public final Deque pendingPackages = new ArrayDeque();
    public long lastTriggerTime;

    public MeasurementComponent getWorker() {
        return this;
    }

    public Clock getClock() {
        return host.clock;
    }

    public EventLogger getLogger() {
        return host.logger;
    }

    /** Measurement notifications are not sent. */
    public static void sendBroadcast(Context context, Intent intent) {
    }

    public void scheduleNext() {
    }
}
