// Stands in for libsu's Shell.getShell(): no root shell is available on this host, so it always throws NoShellException.
package unnamed;

import com.topjohnwu.superuser.NoShellException;

public abstract class Shells {
    public static void ensureShell() {
        throw new NoShellException("Unable to create a root shell");
    }
}
