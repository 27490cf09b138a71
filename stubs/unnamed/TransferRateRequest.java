// Stands in for Apache FtpServer's TransferRateRequest with its rates as fields.
package unnamed;

import org.apache.ftpserver.ftplet.AuthorizationRequest;

public class TransferRateRequest implements AuthorizationRequest {
    public int downloadRate;
    public int uploadRate;
}
