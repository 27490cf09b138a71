// Stands in for androidx.core PowerManagerCompat's power-save check.
package unnamed;

import android.os.PowerManager;

public abstract class PowerSaveCompat {
    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
