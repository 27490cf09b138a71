/*
 * Two static helpers: one writes Configuration.colorMode directly, the other always throws.
 */
package unnamed;

import android.content.res.Configuration;

/**
 * Shared API-level helpers merged into one holder.
 */
public abstract class ApiHelper {
    /** appcompat's API 26 outline: sets the configuration's colour mode. */
    public static void setColorMode(Configuration configuration, int colorMode) {
        // Written directly; the field exists only from API 26.
        configuration.colorMode = colorMode;
    }

    /** Kotlin's exhaustive-when failure. */
    public static void noWhenBranchMatched() {
        // Never returns normally, despite the void return type.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
