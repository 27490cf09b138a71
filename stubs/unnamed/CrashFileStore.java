// Stands in for Crashlytics' persistence FileStore: the folder of its files.
package unnamed;

import java.io.File;
import java8.nio.file.FileStore;

public final class CrashFileStore {
    public final Object filesDir;

    public CrashFileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
