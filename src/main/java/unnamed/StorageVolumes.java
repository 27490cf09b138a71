/*
 * An unchecked cast: an item of another type throws ClassCastException, while null passes through.
 */
package unnamed;

import android.os.storage.StorageVolume;

public abstract class StorageVolumes {
    public static StorageVolume asStorageVolume(Object item) {
        return (StorageVolume) item;
    }
}
