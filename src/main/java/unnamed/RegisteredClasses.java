/*
 * Process-wide set of classes in registration order; registering one class twice keeps one entry,
 * and register is synchronized.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the classes registered at their initialization.
 */
public abstract class RegisteredClasses {
    public static final Set registered = new LinkedHashSet();

    public static synchronized void register(Class type) {
        registered.add(type);
    }
}
