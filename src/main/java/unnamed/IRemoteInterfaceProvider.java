/*
 * Binder interface for getting, by scheme, the file service of another process.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the remote (root or Sui) process: hands out its file system provider for a scheme.
 */
public interface IRemoteInterfaceProvider extends IInterface {
    /**
     * This is a binder call, so it can fail with RemoteException.
     */
    IRemoteFileService getRemoteFileSystemProviderInterface(String scheme) throws RemoteException;
}
