// Stands in for the input stream wrapper that the path API's newInputStream hands out (java8.nio.file backport).
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class PathInputStream extends FilterInputStream {
    public PathInputStream(InputStream in) {
        super(in);
    }
}
