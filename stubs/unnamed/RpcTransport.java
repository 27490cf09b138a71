// Stands in for smbj-rpc's RPCTransport as the inlined share enumeration reads it: its call-id counter, receive fragment size, fragment reader and transact, over a dcerpc Transport.
package unnamed;

import com.rapid7.client.dcerpc.io.Transport;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class RpcTransport {
    public final AtomicInteger callIds = new AtomicInteger();
    public final int maxReceiveSize;
    public final FragmentReader input;
    private final Transport transport;

    public RpcTransport(Transport transport, int maxReceiveSize) {
        this.transport = transport;
        this.maxReceiveSize = maxReceiveSize;
        this.input = new FragmentReader(transport, maxReceiveSize);
    }

    public int transact(byte[] request, byte[] response) throws IOException {
        return transport.transact(request, response);
    }
}
