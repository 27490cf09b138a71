// Stands in for Apache FtpServer's ConcurrentLoginRequest with its limits as fields.
package unnamed;

import org.apache.ftpserver.ftplet.AuthorizationRequest;

public class LoginLimitRequest implements AuthorizationRequest {
    public final int logins;
    public final int loginsFromThisIp;
    public int maxLogins;
    public int maxLoginsPerIp;

    public LoginLimitRequest(int logins, int loginsFromThisIp) {
        this.logins = logins;
        this.loginsFromThisIp = loginsFromThisIp;
    }
}
