// Stands in for the transport factory the SMB client sets on its config: smbj's direct TCP transport.
package unnamed;

import com.hierynomus.smbj.transport.tcp.direct.DirectTcpTransportFactory;

public class TransportFactory extends DirectTcpTransportFactory {
}
