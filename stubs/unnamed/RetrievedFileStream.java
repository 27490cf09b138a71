// Stands in for commons-net's data-connection InputStream that FTPClient.retrieveFileStream hands out.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class RetrievedFileStream extends FilterInputStream {
    public RetrievedFileStream(InputStream in) {
        super(in);
    }
}
