// Stands in for smbj's DirectTcpTransportFactory, the default transport of a config.
package unnamed;

import com.hierynomus.smbj.transport.tcp.direct.DirectTcpTransportFactory;

public class ProtocolHandler extends DirectTcpTransportFactory {
}
