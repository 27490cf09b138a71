// Stands in for MobStore's MonitorOutputStream: an output stream that notifies its monitors' sizes as it writes.
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.util.List;

public final class StreamEncoder extends FilterOutputStream {
    public static final int DEFAULT_SIZE = 8192;
    public final List sizes;

    /**
     * Nothing in sizes is told of any write, unlike MonitorOutputStream.
     */
    public StreamEncoder(OutputStream out, List sizes) {
        super(out);
        this.sizes = sizes;
    }
}
