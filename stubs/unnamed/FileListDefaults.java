// Stands in for kotlin.collections.EmptyList as shared constants.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class FileListDefaults {
    public static final List defaults = Collections.emptyList();
    public static final List<java.io.File> EMPTY = Collections.emptyList();
}
