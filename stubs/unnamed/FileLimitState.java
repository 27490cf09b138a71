// Stands in for coil's FileDescriptorCounter state: the process's open descriptors, counted now and then.
package unnamed;

import java.io.File;

public final class FileLimitState {
    public static final Object lock = new Object();
    public static final File directory = new File("/proc/self/fd");
    public static int checkCount = 0;
    public static long lastCheckMillis = 0;
    public static boolean underLimit = true;

    private FileLimitState() {
    }
}
