/*
 * Client-side Binder proxy: invokeRemote sends transaction 1 with the interface token and, when
 * the reply's flag int is non-zero, fills the given ParcelableException from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.mengniu.files.provider.remote.ParcelableException;

public final class RemoteFileSystemProxy implements RemoteFileSystem {

    public IBinder remote;

    @Override
    public final void invokeRemote(ParcelableException exception) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.mengniu.files.provider.remote.IRemoteFileSystem");
                remote.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote, before the flag and payload are
                // read.
                reply.readException();

                if (0 != reply.readInt())
                    exception.readFromParcel(reply);
            } finally {
                // Both parcels come from a pool via obtain, so they are recycled on every path.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException escape undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
