// Stands in for kotlin.collections.EmptyList as a shared constant.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class FileListDefaults {
    public static final List defaults = Collections.emptyList();
}
