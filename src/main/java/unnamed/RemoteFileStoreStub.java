/*
 * Binder stub that serves a FileStore to another process under the descriptor attached in the
 * constructor. onTransact maps codes 1 to 4 to setSynchronous, getUsableSpace, getLastModified and
 * getTotalSpace; all other codes go to Binder. Each call collects a failure into a
 * ParcelableException instead of throwing. The reply carries writeNoException, then any result,
 * then that exception, so the client must read in that order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

import java.io.IOException;
import java8.nio.file.FileStore;

public final class RemoteFileStoreStub extends Binder implements RemoteFileStore {
  public final FileStore store;
  public static final int SENTINEL_CODE = 0;

  public RemoteFileStoreStub(FileStore store) {
    store.getClass();
    this.attachInterface(this, "com.mengniu.files.provider.remote.IRemotePosixFileStore");
    this.store = store;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final long getLastModified(ParcelableException error) {
    error.getClass();
    // A null result is reported as 0, so the caller always receives a plain long.
    Long result = (Long) DateTimes.callCatching(this, error, new ByteFormatter(0));
    if (result == null) {
      result = 0L;
    }
    return ((Long) result);
  }

  @Override
  public final void setSynchronous(boolean sync, ParcelableException error) {
    error.getClass();
    boolean isThrown = false;
    try {
      if (isThrown) {
        throw (IOException) null;
      }
      // Both IOException and runtime failures are stored in error instead of crossing the binder
      // as exceptions.
      this.store.setEnabledRemote(sync);
    } catch (IOException e) {
      error.setError(e);
    } catch (RuntimeException e) {
      error.setError(e);
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes 1 to 16777215 are the user transaction range, whose callers must send the interface
    // token; other codes skip the check and reach Binder.
    if (code >= 1 && code <= 16777215) {
      data.enforceInterface("com.mengniu.files.provider.remote.IRemotePosixFileStore");
    }
    if (code != 1) {
      if (code != 2) {
        long result;
        if (code != 3) {
          if (code != 4) {
            return super.onTransact(code, data, reply, flags);
          }

          ParcelableException error = new ParcelableException();
          result = this.getTotalSpace(error);
          reply.writeNoException();
          reply.writeLong(result);
          StreamUtil.writeException(reply, error);

          return true;
        }

        ParcelableException error = new ParcelableException();
        result = this.getLastModified(error);
        reply.writeNoException();
        reply.writeLong(result);
        StreamUtil.writeException(reply, error);

        return true;

      } else {
        ParcelableException error = new ParcelableException();
        long result = this.getUsableSpace(error);
        reply.writeNoException();
        reply.writeLong(result);
        StreamUtil.writeException(reply, error);

        return true;
      }
    } else {
      // The boolean arrives as an int, where any non-zero value means true.
      boolean synchronous = data.readInt() != 0;
      ParcelableException error = new ParcelableException();
      setSynchronous(synchronous, error);
      reply.writeNoException();
      StreamUtil.writeException(reply, error);

      return true;
    }
  }

  @Override
  public final long getTotalSpace(ParcelableException error) {
    error.getClass();
    // Same null-to-0 rule as getLastModified.
    Long result = (Long) DateTimes.callCatching(this, error, new TransformFunction(28));
    if (result == null) {
      result = 0L;
    }
    return result;
  }

  @Override
  public final long getUsableSpace(ParcelableException error) {
    error.getClass();
    Long result = (Long) DateTimes.callCatching(this, error, new TransformFunction(29));
    if (result == null) {
      result = 0L;
    }
    return result;
  }
}
