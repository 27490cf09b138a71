// Stands in for Apache FtpServer's DefaultFtpServer with its context and log as fields.
package unnamed;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpServerImpl extends DefaultFtpServer {
    public final FtpServerConfig context;
    public final Logger log = LoggerFactory.getLogger(DefaultFtpServer.class);

    public FtpServerImpl(FtpServerConfig context) {
        super(context);
        this.context = context;
    }
}
