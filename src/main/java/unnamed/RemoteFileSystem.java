/*
 * Binder interface with a single call; the caller passes a ParcelableException that the remote
 * side fills on failure.
 */
package unnamed;

import android.os.IInterface;

import com.mengniu.files.provider.remote.ParcelableException;

/**
 * Binder interface of a remote file system ("com.mengniu.files.provider.remote.IRemoteFileSystem");
 * call 1 takes no input and reports its failure in the exception argument.
 */
public interface RemoteFileSystem extends IInterface {
    void invokeRemote(ParcelableException exception);
}
