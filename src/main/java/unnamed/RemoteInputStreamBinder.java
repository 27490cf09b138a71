/*
 * Serves an InputStream across processes as the IRemoteInputStream Binder interface. onTransact
 * turns codes 1 to 5 into available, read, skip, position and close calls on the stream. Each call
 * records a failure in a ParcelableException instead of throwing, and the reply carries the result
 * followed by that exception, so the caller reads both in that order.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableException;

import java.io.IOException;
import java.io.InputStream;

public final class RemoteInputStreamBinder extends Binder implements RemoteInputStreamInterface
{
    public final InputStream stream;
    /**
     * Fallback result returned when a call fails or yields no value.
     */
    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final int available(ParcelableException parcelableException)
    {
        // callCatching runs the selected TransformFunction against this binder, passing the
        // exception holder along; a null result becomes 0.
        Integer num = (Integer)DateTimes.callCatching(this, parcelableException, new TransformFunction(23));
        return num != null ? num : 0;
    }

    @Override
    public final void close(ParcelableException parcelableException)
    {
        DateTimes.callCatching(this, parcelableException, new TransformFunction(22));
    }

    @Override
    public final int readBytes(byte[] buffer, ParcelableException parcelableException)
    {
        // IOException and RuntimeException from the stream are stored in the holder and 0 is
        // returned; a successful read may still return -1 at end of stream.
        Integer num = null;
        try {
            num = this.stream.read(buffer);
        } catch (IOException e) {
            parcelableException.setError(e);
        } catch (RuntimeException e2) {
            parcelableException.setError(e2);
        }
        return num != null ? num : DEFAULT_OFFSET;
    }

    @Override
    public final long skipBytes(long byteCount, ParcelableException parcelableException)
    {
        Long num = null;
        try {
            num = this.stream.skip(byteCount);
        } catch (IOException e) {
            parcelableException.setError(e);
        } catch (RuntimeException e2) {
            parcelableException.setError(e2);
        }
        return num != null ? num : DEFAULT_OFFSET;
    }

    @Override
    public final int getPosition(ParcelableException parcelableException)
    {
        Integer num = (Integer)DateTimes.callCatching(this, parcelableException, new TransformFunction(24));
        return num != null ? num : DEFAULT_OFFSET;
    }

    public RemoteInputStreamBinder(InputStream inputStream)
    {
        // Calling getClass makes a null stream fail here with NullPointerException.
        inputStream.getClass();
        // Registering this object under the descriptor lets same-process callers get it back
        // directly from queryLocalInterface.
        attachInterface(this, "com.mengniu.files.provider.remote.IRemoteInputStream");
        stream = inputStream;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        // Only user codes, from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, must carry the
        // interface descriptor; system codes skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.mengniu.files.provider.remote.IRemoteInputStream");
        }

        if (code == 1) {
            ParcelableException exception = new ParcelableException();
            int availableCount = available(exception);
            reply.writeNoException();
            reply.writeInt(availableCount);
            // The error holder is written after the result, so a failed call still sends a
            // well-formed reply.
            StreamUtil.writeException(reply, exception);
            result = true;
        } else if (code == 2) {
            int length = data.readInt();
            byte[] buffer = null;
            // Caps the requested size before allocating: 1,000,001 is rejected, while 1,000,000 is
            // allowed.
            if (length > 1000000) {
                throw new BadParcelableException(AttemptLogger.withPrefix(length, "Array too large: "));
            }

            // A negative length leaves the buffer null
            if (length >= 0) {
                buffer = new byte[length];
            }

            ParcelableException exception = new ParcelableException();
            int count = readBytes(buffer, exception);
            reply.writeNoException();
            reply.writeInt(count);
            // The buffer goes back after the count so the caller can copy out the bytes read; a
            // null buffer is written as null.
            reply.writeByteArray(buffer);
            StreamUtil.writeException(reply, exception);
            result = true;
        } else if (code == 3) {
            long byteCount = data.readLong();
            ParcelableException exception = new ParcelableException();
            long skipped = skipBytes(byteCount, exception);
            reply.writeNoException();
            reply.writeLong(skipped);
            StreamUtil.writeException(reply, exception);
            result = true;
        } else if (code == 4) {
            ParcelableException exception = new ParcelableException();
            int position = getPosition(exception);
            reply.writeNoException();
            reply.writeInt(position);
            StreamUtil.writeException(reply, exception);
            result = true;
        } else if (code == 5) {
            ParcelableException exception = new ParcelableException();
            close(exception);
            reply.writeNoException();
            StreamUtil.writeException(reply, exception);
            result = true;
        } else {
            // Other codes go to Binder, which handles its own system transactions and returns
            // false for codes it does not know.
            result = super.onTransact(code, data, reply, flags);
        }
        return result;
    }
}
