// Stands in for Apache FtpServer's BaseProperties: the user manager's properties.
package unnamed;

import org.apache.ftpserver.util.BaseProperties;

public class UserProperties extends BaseProperties {
}
