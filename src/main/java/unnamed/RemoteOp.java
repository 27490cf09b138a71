/*
 * Runs one space query on a remote file store, picked by kind, and returns its long result boxed.
 * The remote is cast to RemoteFileStore.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

/**
 * One call on a remote file store, chosen by kind: 10 total space, 11 usable space, 12 the third
 * space value (getLastModified).
 */
public final class RemoteOp {
    public final int kind;

    public RemoteOp(int kind) {
        this.kind = kind;
    }

    public Object invoke(IInterface remote, ParcelableException error) throws RemoteException {
        RemoteFileStore store = (RemoteFileStore) remote;
        // Any kind other than 10 or 11 reads getLastModified, so an unexpected kind never throws
        // here.
        switch (kind) {
            case 10:
                return store.getTotalSpace(error);
            case 11:
                return store.getUsableSpace(error);
            default:
                return store.getLastModified(error);
        }
    }
}
