/*
 * Runs a binder call that reports remote errors through an out parameter, and rethrows both
 * transport failures and remote errors as the original exceptions.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class AsyncIterator {
    /**
     * Calls a remote interface and rethrows the error the remote side sent back. A RemoteException
     * is thrown as it is.
     */
    public static Object invoke(IInterface remote, RemoteOp op) {
        // A fresh holder for each call; op.invoke may set its exception, which stays null on
        // success.
        ParcelableException error = new ParcelableException();
        Object result;
        try {
            result = op.invoke(remote, error);
        } catch (RemoteException e) {
            // Rethrows the checked RemoteException without declaring it.
            throw sneakyThrow(e);
        }
        // Any result is discarded once an error was recorded.
        if (error.exception != null) {
            throw sneakyThrow(error.exception);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
