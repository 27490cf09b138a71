// Stands in for Firebase Crashlytics' uncaught exception handler: whether it is handling a crash.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashHandler {
    public final AtomicBoolean finished = new AtomicBoolean(false);
}
