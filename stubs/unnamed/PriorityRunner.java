// Stands in for firebase-common's CustomThreadFactory: the priority and StrictMode policy its threads run under.
package unnamed;

import android.os.StrictMode;

public final class PriorityRunner {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityRunner(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
