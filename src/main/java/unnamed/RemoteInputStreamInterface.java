/*
 * Client view of an input stream in another process. Failures arrive two ways: RemoteException
 * when the binder call itself fails, and the error holder for failures of the stream on the far
 * side. Every call needs both checked.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

/**
 * Binder interface com.mengniu.files.provider.remote.IRemoteInputStream: an input stream in
 * another process. Transaction codes: 1 available, 2 readBytes, 3 skipBytes, 4 getPosition,
 * 5 close. Errors come back in the error argument.
 */
public interface RemoteInputStreamInterface extends IInterface {
    int available(ParcelableException error) throws RemoteException;

    int readBytes(byte[] buffer, ParcelableException error) throws RemoteException;

    long skipBytes(long byteCount, ParcelableException error) throws RemoteException;

    int getPosition(ParcelableException error) throws RemoteException;

    void close(ParcelableException error) throws RemoteException;
}
