// Stands in for Apache FtpServer's BaseUser with public fields: an FTP user and its authorities.
package unnamed;

import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.AuthorizationRequest;
import org.apache.ftpserver.ftplet.User;

public class UserConfig implements User {
    public String name;
    public String password;
    public List authorities = Collections.emptyList();
    public int maxIdleTime;
    public boolean enabled = true;
    public String homeDirectory;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public List<? extends Authority> getAuthorities() {
        // Returns the list itself, which callers can change; BaseUser hands out an unmodifiable
        // view.
        return authorities;
    }

    @Override
    public List<? extends Authority> getAuthorities(Class<? extends Authority> type) {
        List<Authority> matching = new java.util.ArrayList<>();
        for (Object authority : authorities) {
            if (type.isInstance(authority)) {
                matching.add((Authority) authority);
            }
        }
        return matching;
    }

    /** The request as the authorities grant it; null when none of them can, or one refuses. */
    @Override
    public AuthorizationRequest authorize(AuthorizationRequest request) {
        boolean authorized = false;
        // A null authority list throws NullPointerException here, where BaseUser returns null.
        for (Object item : authorities) {
            Authority authority = (Authority) item;
            if (authority.canAuthorize(request)) {
                authorized = true;
                request = authority.authorize(request);
                if (request == null) {
                    return null;
                }
            }
        }
        return authorized ? request : null;
    }

    @Override
    public int getMaxIdleTime() {
        return maxIdleTime;
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public String getHomeDirectory() {
        return homeDirectory;
    }
}
