// Stands in for libsu's NoCloseInputStream: a shell's output stream whose close() leaves the process stream open.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class ShellInputStream extends FilterInputStream {
    public ShellInputStream(InputStream in) {
        super(in);
    }

    @Override
    public void close() {
    }
}
