/*
 * Builds the shared DEFAULT_POLICY handler when the class loads. getStackClassName reports the
 * calling class from Dalvik's VM stack, or null when that call fails.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class RuntimeEnvironment extends EnvironmentBase {
    public static final CompositeHandler DEFAULT_POLICY;

    static {
        // Any Throwable from the reflective probe is swallowed, so class loading still succeeds on
        // VMs without VMStack.
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", null);
            String stackClassName = getStackClassName();
            ParcelReader.class.getName().equals(stackClassName);
        } catch (Throwable unused) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        // Assigned after the probes whatever their outcome.
        DEFAULT_POLICY = new CompositeHandler(8);
    }

    public static String getStackClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable unused) {
            return null;
        }
    }
}
