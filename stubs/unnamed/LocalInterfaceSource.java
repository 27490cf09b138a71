// Stands in for libsu's RootService binding of the app's root process that serves the remote interfaces; this build ships no root process, so binding fails as on a device without root.
package unnamed;

import com.mengniu.files.provider.remote.RemoteFileSystemException;

public abstract class LocalInterfaceSource {
    public static IRemoteInterfaceProvider get() {
        throw new RemoteFileSystemException("Root service isn't available");
    }
}
