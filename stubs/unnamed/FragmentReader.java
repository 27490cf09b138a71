// Stands in for smbj-rpc's read of the next response fragment from the pipe.
package unnamed;

import com.rapid7.client.dcerpc.io.Transport;

import java.io.IOException;
import java.util.Arrays;

public final class FragmentReader {
    private final Transport transport;
    private final int maxReceiveSize;

    public FragmentReader(Transport transport, int maxReceiveSize) {
        this.transport = transport;
        this.maxReceiveSize = maxReceiveSize;
    }

    public byte[] readFragment() throws IOException {
        byte[] buffer = new byte[maxReceiveSize];
        int length = transport.read(buffer);
        return Arrays.copyOf(buffer, length);
    }
}
