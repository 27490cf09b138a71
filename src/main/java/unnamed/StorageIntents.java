/*
 * Forwards to StorageVolume.createOpenDocumentTreeIntent, which needs API 29 or later, so callers
 * must check the version.
 */
package unnamed;

import android.content.Intent;
import android.os.storage.StorageVolume;

public abstract class StorageIntents {
    /** The intent that lets the user grant access to the volume's whole tree. */
    public static Intent openDocumentTree(StorageVolume volume) {
        return volume.createOpenDocumentTreeIntent();
    }
}
