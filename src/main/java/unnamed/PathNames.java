package unnamed;

import java.io.IOException;

/**
 * Names of paths as the directory listing shows them.
 */
public abstract class PathNames {
    /** The last name of the path. */
    public static String encode(ContentUri path) throws IOException {
        return path.getFileName().toString();
    }
}
