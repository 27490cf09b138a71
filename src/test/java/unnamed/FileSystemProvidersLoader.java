/*
 * Makes the JDK load and cache its installed file system providers as soon as the JUnit run
 * starts, so that lookup happens once, before any sandboxed test triggers it.
 */
package unnamed;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Loads the JDK's installed file system providers once, outside Robolectric's sandbox, before any test runs. The
 * test-scoped MINA SSHD jar registers one; loaded first inside the sandbox (Robolectric unpacks its native runtime
 * through a zip file system on a machine's first run), its classes would come from two class loaders.
 */
public class FileSystemProvidersLoader extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        FileSystemProvider.installedProviders();
    }
}
