package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;

import com.mengniu.files.provider.remote.ParcelableException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteStoreBinderTest {
    /** Sends one call as a proxy does and returns the reply, read up to its result. */
    private static Parcel call(IBinder binder, int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        // Flags 0 makes the call synchronous, so the reply is filled when transact returns.
        binder.transact(code, data, reply, 0);
        // Reads the binder's exception header, which rethrows any exception thrown on the serving
        // side, so what follows is the result.
        reply.readException();
        return reply;
    }

    private static Parcel request(String descriptor) {
        Parcel data = Parcel.obtain();
        // The binder checks this interface token before it serves the call.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Reads the error that follows a reply's result. */
    private static Exception error(Parcel reply) {
        ParcelableException error = new ParcelableException();
        // Every reply asserted here carries a 1 before the ParcelableException data; a null
        // exception then means the call succeeded.
        assertEquals(1, reply.readInt());
        error.readFromParcel(reply);
        return error.exception;
    }

    @Test
    public void storeAnswersThroughBinder() throws Exception {
        File file = File.createTempFile("doc", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        ContentFileSystemProviderTest.DocsProvider.file = file;
        Robolectric.setupContentProvider(ContentFileSystemProviderTest.DocsProvider.class, "test.docs");
        ContentUri path = ContentFileSystemProvider.INSTANCE.getPath(URI.create("content://test.docs/doc"));
        PathOrRemoteFileStore local = new PathOrRemoteFileStore(path);
        assertEquals("content://test.docs/doc", local.describe());
        assertTrue(local.isSeekable());

        // Turns the local store into a remote one, whose calls go through a binder to the local
        // store.
        PathOrRemoteFileStore remote = (PathOrRemoteFileStore) new TransformFunction(10).invoke(local);
        assertEquals(5L, remote.getSize());
        assertEquals(0L, remote.getOffset());
        assertEquals(0L, remote.getMinimum());
        // The local store refuses; its exception comes back across the binder and is rethrown.
        assertThrows(UnsupportedOperationException.class, () -> remote.setEnabledRemote(true));

        String descriptor = "com.mengniu.files.provider.remote.IRemotePosixFileStore";
        IBinder binder = ((RemoteHolder) remote.source).get().asBinder();
        Parcel reply = call(binder, 4, request(descriptor));
        // The reply carries 5, the byte length of "hello", which is the same value getSize
        // returned.
        assertEquals(5L, reply.readLong());
        assertNull(error(reply));
        reply = call(binder, 2, request(descriptor));
        assertEquals(0L, reply.readLong());
        assertNull(error(reply));
    }

    @Test
    public void streamReadsThroughBinder() throws Exception {
        File file = File.createTempFile("stream", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "abcdef".getBytes(StandardCharsets.UTF_8));
        IBinder binder = new RemoteInputStreamBinder(new FileInputStream(file));
        String descriptor = "com.mengniu.files.provider.remote.IRemoteInputStream";

        Parcel data = request(descriptor);
        // Asks code 2 for 3 bytes; the reply carries the count, then the bytes, then the error
        // slot.
        data.writeInt(3);
        Parcel reply = call(binder, 2, data);
        assertEquals(3, reply.readInt());
        assertArrayEquals("abc".getBytes(StandardCharsets.UTF_8), reply.createByteArray());
        assertNull(error(reply));

        reply = call(binder, 1, request(descriptor));
        // The next byte after "abc" is 'd', returned as an int.
        assertEquals('d', reply.readInt());
        assertNull(error(reply));
        data = request(descriptor);
        data.writeLong(1);
        // Of the six bytes, three and then one are consumed; this request carries 1 and answers 1,
        // and the next call answers 1, the single byte left.
        reply = call(binder, 3, data);
        assertEquals(1L, reply.readLong());
        assertNull(error(reply));
        reply = call(binder, 4, request(descriptor));
        assertEquals(1, reply.readInt());
        assertNull(error(reply));

        reply = call(binder, 5, request(descriptor));
        assertNull(error(reply));
        // After close, a read fails on the server side; the failure comes back in the reply.
        data = request(descriptor);
        data.writeInt(1);
        reply = call(binder, 2, data);
        // After close the reply still has its usual layout, a 0 count and an array, so both are
        // read before the error slot.
        assertEquals(0, reply.readInt());
        reply.createByteArray();
        assertTrue(error(reply) instanceof IOException);
    }
}
