package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

/** Debian's apache2 of its own on 127.0.0.1 with mod_dav: the folder dav, with basic auth for one user. */
final class ApacheDavServer implements Closeable {
    /**
     * Debian's module directory, prefixed to each mod_<name>.so in the LoadModule lines.
     */
    private static final String MODULES = "/usr/lib/apache2/modules/";

    final File dav;
    final int port;
    private final File conf;

    ApacheDavServer(File base, String user, String password) throws Exception {
        dav = new File(base, "dav");
        dav.mkdir();
        // Apache's children run as www-data when started as root: they must reach and write the folders.
        for (File file : new File[] {base.getParentFile(), base, dav}) {
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        }
        // The {SHA} htpasswd form is the Base64 of the raw SHA-1 digest of the UTF-8 password, so
        // Apache can check it without a salt.
        String sha = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8)));
        Files.write(new File(base, "htpasswd").toPath(), (user + ":{SHA}" + sha + "\n").getBytes(StandardCharsets.UTF_8));
        // Binding port 0 lets the system pick a free port. The socket is closed again so that
        // Apache can listen on that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String b = base.getAbsolutePath();
        StringBuilder text = new StringBuilder();
        // prefork supplies the required MPM. The authn/authz/auth_basic modules back AuthType
        // Basic, AuthUserFile and Require valid-user, and dav/dav_fs back DAV On and DavLockDB.
        for (String module : new String[] {"mpm_prefork", "authz_core", "authn_core", "authn_file", "auth_basic",
                "authz_user", "dav", "dav_fs"}) {
            text.append("LoadModule ").append(module).append("_module ").append(MODULES).append("mod_")
                    .append(module).append(".so\n");
        }
        // Every run-time file is placed under base, so the instance leaves no traces in system
        // paths: the pid file, error log, runtime dir and DAV lock database.
        text.append("ServerRoot ").append(b).append("\nServerName 127.0.0.1\nListen 127.0.0.1:").append(port)
                .append("\nPidFile ").append(b).append("/httpd.pid\nErrorLog ").append(b)
                .append("/error.log\nDefaultRuntimeDir ").append(b).append("\nStartServers 1\n")
                .append("User www-data\nGroup www-data\nDavLockDB ").append(b).append("/davlock\n")
                .append("DocumentRoot ").append(dav).append("\n<Directory ").append(dav).append(">\n")
                .append("DAV On\nAuthType Basic\nAuthName dav\nAuthUserFile ").append(b).append("/htpasswd\n")
                .append("Require valid-user\n</Directory>\n");
        conf = new File(base, "httpd.conf");
        Files.write(conf.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        // -k start runs Apache in a session of its own: when it stops it signals its whole process group.
        apache("start");
        // Polls every 100 ms. After 101 failed connects (about ten seconds) it stops Apache and
        // throws, with the last connect error as cause.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (i == 100) {
                    close();
                    throw new IOException("apache2 did not start on " + port, e);
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * Runs apache2 -f <conf> -k <command> and sends stdout and stderr to base/<command>.log, for
     * example start.log. It waits for the control process to exit, and the exit code is not
     * checked.
     */
    private void apache(String command) throws IOException {
        try {
            new ProcessBuilder("/usr/sbin/apache2", "-f", conf.getAbsolutePath(), "-k", command)
                    .redirectErrorStream(true).redirectOutput(new File(conf.getParentFile(), command + ".log"))
                    .start().waitFor();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the flag is restored so callers still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() throws IOException {
        apache("stop");
    }
}
