// Stands in for java8.nio.file.WatchKey (the java.nio.file backport).
package java8.nio.file;

import java.util.List;

public interface WatchKey {
    boolean isValid();

    List pollEvents();

    boolean reset();

    void cancel();
}
