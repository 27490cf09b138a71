/*
 * Holds the storage volume list as shared state. Each currentValue call asks the system
 * StorageManager through the application, so this class caches nothing itself.
 */
package unnamed;

import android.os.storage.StorageManager;

/**
 * The device's storage volumes, read from StorageManager whenever they are asked for.
 */
public abstract class Registry {
    public static final SharedMutableState storageVolumes = new SharedMutableState(null) {
        @Override
        public Object currentValue() {
            return AppGlobals.application().getSystemService(StorageManager.class).getStorageVolumes();
        }
    };
}
