/*
 * Tests TaskDispatcher in two modes chosen by the first constructor argument. Mode 1 resolves a
 * host name to an address string. Mode 7 checks a shell wrapper and returns 1 for a root shell and
 * 0 otherwise. fakeShell stands in for a process by serving canned output, so the first two checks
 * need no real shell. The last test starts a real sh process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** TaskDispatcher's host lookup and its shell check. */
public class TaskDispatcherTest {

    @Test
    public void hostLookupPrefersIpv4() throws Exception {
        // The test expects the IPv4 address for localhost, even though it can also resolve to ::1.
        assertEquals("127.0.0.1", new TaskDispatcher(1, "localhost").call());
        // An IPv6 literal comes back in its full, uncompressed form, as
        // Inet6Address.getHostAddress prints it.
        assertEquals("0:0:0:0:0:0:0:1", new TaskDispatcher(1, "::1").call());
    }

    /** A running process whose shell answers the handshake and id with the given lines. */
    static Process fakeShell(String replies) {
        // Whatever is written to the fake's stdin is kept in memory and never read back. Each call
        // to getInputStream replays the replies from the beginning. exitValue throws
        // IllegalThreadStateException, which is how Process signals that the process is still
        // running.
        return new Process() {
            final ByteArrayOutputStream in = new ByteArrayOutputStream();

            @Override public OutputStream getOutputStream() { return in; }
            @Override public InputStream getInputStream() {
                return new ByteArrayInputStream(replies.getBytes(StandardCharsets.UTF_8));
            }
            @Override public InputStream getErrorStream() { return new ByteArrayInputStream(new byte[0]); }
            @Override public int waitFor() { return 0; }
            @Override public int exitValue() { throw new IllegalThreadStateException(); }
            @Override public void destroy() { }
        };
    }

    @Test
    public void shellCheckFindsRoot() throws Exception {
        // The first reply answers the handshake, and the uid=0 line then marks the shell as root.
        assertEquals(1, new TaskDispatcher(7, new com.topjohnwu.superuser.internal.a(
                fakeShell("SHELL_TEST\nuid=0(root) gid=0(root)\n"))).call());
        // A root result also leaves AppUtils.rootState at 2. That field is static, so its value
        // carries over to later tests.
        assertEquals(2, AppUtils.rootState);
        assertEquals(0, new TaskDispatcher(7, new com.topjohnwu.superuser.internal.a(
                fakeShell("SHELL_TEST\nuid=10001(u0_a1)\n"))).call());
    }

    @Test
    public void aCheckedShellStillReportsErrors() throws Exception {
        // Starts a real sh process, so this test needs a Unix shell on the machine that runs it.
        com.topjohnwu.superuser.internal.a shell = new com.topjohnwu.superuser.internal.a(new ProcessBuilder("sh").start());
        new TaskDispatcher(7, shell).call();
        // A command that writes to standard error leaves the shell running.
        shell.stdin.write("cd /nonexistent\necho alive\n".getBytes(StandardCharsets.UTF_8));
        shell.stdin.flush();
        // Reading "alive" shows that the shell survived the failed cd and its error output.
        assertEquals("alive", new BufferedReader(new InputStreamReader(shell.stdout)).readLine());
        // The process is destroyed so that sh does not outlive the test.
        shell.process.destroy();
    }
}
