/*
 * Static SDK checks; isAtLeastO compares the running SDK_INT with 26.
 */
package unnamed;

import android.os.Build;

/**
 * Shared platform-version checks merged into one holder.
 */
public abstract class SdkChecks {
    /** True from Android 8.0 (API 26). */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
