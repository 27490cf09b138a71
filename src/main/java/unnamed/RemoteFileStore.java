/*
 * Client side of a file store living in another process. A broken binder call throws
 * RemoteException, while the store's own failures are written into the passed error holder, so
 * callers check both.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

/**
 * Binder interface com.mengniu.files.provider.remote.IRemotePosixFileStore: a file store in
 * another process. Transaction codes: 1 setSynchronous, 2 getUsableSpace, 3 getLastModified,
 * 4 getTotalSpace. Errors come back in the error argument.
 */
public interface RemoteFileStore extends IInterface {
    void setSynchronous(boolean sync, ParcelableException error) throws RemoteException;

    long getUsableSpace(ParcelableException error) throws RemoteException;

    long getLastModified(ParcelableException error) throws RemoteException;

    long getTotalSpace(ParcelableException error) throws RemoteException;
}
