// Stands in for Apache FtpServer's PropertiesUserManager kept in memory: users as ftpserver.user.<name>.* properties.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.Md5PasswordEncryptor;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.AbstractUserManager;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class PropertiesUserManager extends AbstractUserManager {
    public final UserProperties properties = new UserProperties();

    public PropertiesUserManager() {
        super("admin", new Md5PasswordEncryptor());
    }

    /** The password as stored: encrypted, or the stored one when the user has none. */
    public String passwordOf(UserConfig user) {
        if (user.password != null) {
            return getPasswordEncryptor().encrypt(user.password);
        }
        // Falls back to a raw empty string, where FtpServer falls back to the encryptor's
        // encryption of an empty password.
        return properties.getProperty("ftpserver.user." + user.name + ".userpassword", "");
    }

    @Override
    public synchronized User getUserByName(String name) {
        if (!doesExist(name)) {
            return null;
        }
        String prefix = "ftpserver.user." + name + ".";
        UserConfig user = new UserConfig();
        user.name = name;
        user.enabled = Boolean.parseBoolean(properties.getProperty(prefix + "enableflag", "true"));
        user.homeDirectory = properties.getProperty(prefix + "homedirectory", "/");
        List authorities = new ArrayList();
        if (Boolean.parseBoolean(properties.getProperty(prefix + "writepermission", "false"))) {
            authorities.add(new WritePermission());
        }
        authorities.add(new ConcurrentLoginPermission(
                Integer.parseInt(properties.getProperty(prefix + "maxloginnumber", "0")),
                Integer.parseInt(properties.getProperty(prefix + "maxloginperip", "0"))));
        authorities.add(new TransferRatePermission(
                Integer.parseInt(properties.getProperty(prefix + "downloadrate", "0")),
                Integer.parseInt(properties.getProperty(prefix + "uploadrate", "0"))));
        user.authorities = authorities;
        user.maxIdleTime = Integer.parseInt(properties.getProperty(prefix + "idletime", "0"));
        return user;
    }

    @Override
    public synchronized String[] getAllUserNames() {
        List<String> names = new ArrayList<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith("ftpserver.user.") && key.endsWith(".homedirectory")) {
                names.add(key.substring("ftpserver.user.".length(), key.length() - ".homedirectory".length()));
            }
        }
        // Leaves names unsorted, unlike FtpServer's manager, which sorts them.
        return names.toArray(new String[0]);
    }

    @Override
    public synchronized void delete(String name) {
        // Nothing is saved afterwards, unlike FtpServer's manager, which saves the properties
        // after a delete.
        properties.keySet().removeIf(key -> ((String) key).startsWith("ftpserver.user." + name + "."));
    }

    @Override
    public void save(User user) {
        // Always throws, where FtpServer's manager stores the user's properties and saves them.
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized boolean doesExist(String name) {
        return properties.containsKey("ftpserver.user." + name + ".homedirectory");
    }

    @Override
    public synchronized User authenticate(Authentication authentication) throws AuthenticationFailedException {
        if (authentication instanceof UsernamePasswordAuthentication) {
            UsernamePasswordAuthentication login = (UsernamePasswordAuthentication) authentication;
            String name = login.getUsername();
            String password = login.getPassword() == null ? "" : login.getPassword();
            String stored = name == null ? null : properties.getProperty("ftpserver.user." + name + ".userpassword");
            if (stored != null && getPasswordEncryptor().matches(password, stored)) {
                return getUserByName(name);
            }
            throw new AuthenticationFailedException("Authentication failed");
        }
        if (authentication instanceof AnonymousAuthentication && doesExist("anonymous")) {
            return getUserByName("anonymous");
        }
        // Unsupported authentication types fail here too; FtpServer's manager throws
        // IllegalArgumentException for them.
        throw new AuthenticationFailedException("Authentication failed");
    }
}
