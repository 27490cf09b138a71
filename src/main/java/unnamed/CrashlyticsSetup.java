/*
 * Gives a static entry point that runs the shared initializer instance, and holds an always-empty
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Owner of initializeCrashlytics (see CrashlyticsInitializer, which the app runs at startup).
 */
public abstract class CrashlyticsSetup {
    /**
     * Collections.emptyList is immutable, so adding to it throws UnsupportedOperationException.
     */
    public static final List items = Collections.emptyList();

    public static void initializeCrashlytics() {
        CrashlyticsInitializer.INSTANCE.invoke();
    }
}
