// Stands in for commons-net's data-connection InputStream that FTPClient.retrieveFileStream hands out.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class RecordWriter extends FilterInputStream {
    public RecordWriter(InputStream in) {
        super(in);
    }
}
