// Stands in for java8.nio.file.WatchKey (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.util.List;

public interface PathWatchKey {
    boolean isValid();

    List pollEvents();

    boolean reset();

    void cancel();
}
