// Stands in for libsu's NoCloseInputStream: close() leaves the process's stream open.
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
