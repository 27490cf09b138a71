/*
 * Runs a private smbd for tests. The constructor creates a temp directory of Samba state folders
 * and writes an smb.conf that points every path into it and binds only loopback on a free port. It
 * then registers the current user with PASSWORD through smbpasswd, starts smbd in its own session
 * and polls the port until it accepts. breakConnections and close act on that running process, and
 * close must be called to stop the process groups and delete the directory.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A Samba (smbd) of its own on 127.0.0.1: one writable share "share" on a temp folder, the current user's login. */
final class SambaServer implements Closeable {
    /**
     * The password that smbpasswd registers for user below, which clients use to log in.
     */
    static final String PASSWORD = "smb-secret";

    final File dir;
    final File share;
    final int port;
    /**
     * The login is the OS user running the JVM, the name passed to smbpasswd.
     */
    final String user = System.getProperty("user.name");
    private final File conf;
    private final Process process;

    SambaServer() throws Exception {
        dir = Files.createTempDirectory("samba").toFile();
        share = new File(dir, "share");
        // Each directory that smb.conf names has to exist before smbpasswd or smbd use it.
        for (String name : new String[] {"lock", "state", "cache", "private", "pid", "share", "ncalrpc"}) {
            new File(dir, name).mkdirs();
        }
        // Binding port 0 lets the OS pick a free port, which is released at once for smbd to take.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String d = dir.getAbsolutePath();
        conf = new File(dir, "smb.conf");
        Files.write(conf.toPath(), ("[global]\nsmb ports = " + port + "\nbind interfaces only = yes\ninterfaces = 127.0.0.1\n"
                + "lock directory = " + d + "/lock\nstate directory = " + d + "/state\ncache directory = " + d + "/cache\n"
                + "private dir = " + d + "/private\npid directory = " + d + "/pid\nncalrpc dir = " + d + "/ncalrpc\n"
                + "log file = " + d + "/log.%m\n"
                + "passdb backend = tdbsam:" + d + "/private/passdb.tdb\ndisable netbios = yes\n"
                + "server role = standalone server\nload printers = no\nprinting = bsd\nprintcap name = /dev/null\n"
                + "disable spoolss = yes\n[share]\npath = " + share.getAbsolutePath() + "\nread only = no\n")
                .getBytes(StandardCharsets.UTF_8));
        // With -s, smbpasswd reads the new password from standard input, given twice, instead of
        // from a terminal.
        Process passwd = new ProcessBuilder("smbpasswd", "-c", conf.getPath(), "-a", "-s", user)
                .redirectErrorStream(true).start();
        passwd.getOutputStream().write((PASSWORD + "\n" + PASSWORD + "\n").getBytes(StandardCharsets.UTF_8));
        passwd.getOutputStream().close();
        // A non-zero exit fails the constructor and includes the merged output.
        if (passwd.waitFor() != 0) {
            throw new IOException("smbpasswd: " + new String(passwd.getInputStream().readAllBytes()));
        }
        // Its own session: smbd signals its whole process group when it stops, which must not reach this JVM.
        process = new ProcessBuilder("setsid", "smbd", "--foreground", "--no-process-group", "--configfile=" + conf.getPath())
                .redirectErrorStream(true).redirectOutput(new File(dir, "smbd.log")).start();
        // Allows up to 15 seconds for smbd to accept a connection; if it exits early or time runs
        // out, close cleans up before the failure is thrown.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    close();
                    throw new IOException("smbd did not start", e);
                }
                Thread.sleep(100);
            }
        }
    }

    /** Kills the smbd processes serving the open connections, so the clients' sockets break; returns how many. */
    int breakConnections() throws Exception {
        int killed = 0;
        // Lists the server's processes with smbstatus -p; each line that starts with a numeric pid
        // is taken as a process to kill.
        Process status = new ProcessBuilder("smbstatus", "--configfile=" + conf.getPath(), "-p").start();
        String out = new String(status.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        status.waitFor();
        for (String line : out.split("\n")) {
            String[] fields = line.trim().split("\\s+");
            // Skipping the main smbd pid keeps the server listening, so that clients can connect
            // again.
            if (fields.length > 1 && fields[0].matches("\\d+") && Long.parseLong(fields[0]) != process.pid()) {
                new ProcessBuilder("kill", "-9", fields[0]).start().waitFor();
                killed++;
            }
        }
        return killed;
    }

    @Override
    public void close() throws IOException {
        // smbd leads its own process group (setsid), and so does the RPC helper samba-dcerpcd it starts on demand
        // (its pid file is in this server's pid directory): stopping both groups stops all their processes.
        File helper = new File(dir, "pid/samba-dcerpcd.pid");
        try {
            new ProcessBuilder("kill", "--", "-" + process.pid()).start().waitFor();
            if (helper.exists()) {
                new ProcessBuilder("kill", "--", "-" + Files.readString(helper.toPath()).trim()).start().waitFor();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The Process handle is then destroyed and waited on so the child is reaped.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // rm is started but not awaited, so the directory may still exist briefly after close
        // returns.
        new ProcessBuilder("rm", "-rf", dir.getAbsolutePath()).start();
    }
}
