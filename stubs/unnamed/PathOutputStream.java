// Stands in for the output stream wrapper that the path API's newOutputStream hands out (java8.nio.file backport).
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PathOutputStream extends FilterOutputStream {
    public PathOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
