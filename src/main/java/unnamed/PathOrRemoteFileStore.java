/*
 * A FileStore over one of two sources, chosen by the constructor: a local ContentUri or a remote
 * FileStore reached through a binder interface. Every query switches on kind and casts source to
 * match it. Content uris answer locally, while remote stores are queried through
 * AsyncIterator.invoke with a RemoteOp code. Some calls exist for only one kind and throw for the
 * other.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.io.IOException;

import com.mengniu.files.provider.remote.ParcelableException;
import java8.nio.file.FileStore;

public final class PathOrRemoteFileStore extends FileStore {
    /**
     * 0 means source is a ContentUri; 1 means source is a RemoteHolder wrapping a FileStore. Every
     * cast below depends on this pairing.
     */
    public final int kind;
    public final Object source;

    public PathOrRemoteFileStore(FileStore source) {
        kind = 1;
        // Wraps the FileStore in RemoteProvider, and that in RemoteHolder, so that every remote
        // branch below can fetch the interface through get().
        this.source = new RemoteHolder(new RemoteProvider(source, 1));
    }

    public PathOrRemoteFileStore(ContentUri source) {
        kind = 0;
        this.source = source;
    }

    @Override
    public final long getSize() throws IOException {
        switch (kind) {
            case 0:
                // For a content uri, only the size is computed, and the minimum and offset are
                // fixed at 0.
                return FileIo.sizeOf((ContentUri) source);
            default:
                // The remote result is unboxed as a Number, so a null result throws
                // NullPointerException.
                return ((Number) AsyncIterator.invoke(((RemoteHolder) source).get(), new RemoteOp(10))).longValue();
        }
    }

    @Override
    public final long getMinimum() {
        switch (kind) {
            case 0:
                return 0L;
            default:
                // Unboxed the same way as in getSize, so a null remote result throws
                // NullPointerException; only the RemoteOp code differs between the queries.
                return ((Number) AsyncIterator.invoke(((RemoteHolder) source).get(), new RemoteOp(12))).longValue();
        }
    }

    @Override
    public final long getOffset() {
        switch (kind) {
            case 0:
                return 0L;
            default:
                return ((Number) AsyncIterator.invoke(((RemoteHolder) source).get(), new RemoteOp(11))).longValue();
        }
    }

    @Override
    public final boolean isSeekable() {
        switch (kind) {
            case 0:
                // A content uri always reports itself as seekable.
                return true;
            default:
                // Only the content-uri kind supports this; a remote-backed stream throws
                // AssertionError.
                throw new AssertionError();
        }
    }

    @Override
    public final String describe() {
        switch (kind) {
            case 0:
                return ((ContentUri) source).toString();
            default:
                // Like isSeekable, only a content uri can describe itself.
                throw new AssertionError();
        }
    }

    @Override
    public final void setEnabledRemote(boolean enabled) {
        switch (kind) {
            case 0:
                // Only the remote kind supports this call.
                throw new UnsupportedOperationException();
            default:
                IInterface iInterface = ((RemoteHolder) source).get();
                // The remote side reports its failure through this holder instead of throwing it,
                // and it is rethrown after the call.
                ParcelableException exception = new ParcelableException();
                try {
                    ((RemoteFileStore) iInterface).setSynchronous(enabled, exception);
                } catch (RemoteException remoteException) {
                    // A RemoteException is only reported, and the holder is not checked.
                    Assertions.reportError(remoteException);
                    return;
                }
                // The holder is read only after the call returns normally; a non-null exception
                // leaves unchanged, whether it is checked or not.
                Exception thrown = exception.exception;
                if (thrown != null) {
                    // sneakyThrow never returns normally; the throw keyword only ends the branch.
                    throw sneakyThrow(thrown);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as itself; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
