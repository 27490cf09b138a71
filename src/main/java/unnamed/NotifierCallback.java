/*
 * A single Function0 whose invoke branches on kind. The constructor that takes a LoaderFactory
 * fixes kind 1 and keeps the value to hand back. Kinds 2 to 6, and any other kind not listed,
 * throw IllegalStateException when invoked.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers, told apart by kind. 0: the handler of a PathNotifier thread; 1: the deferred value of a
 * LoaderFactory; 7 to 10: the connection test of an FTP, SFTP, SMB or WebDAV server; 11: a BackgroundLoader's
 * source changed.
 */
public final class NotifierCallback implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object data;

    public NotifierCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.data = null;
    }

    public NotifierCallback(LoaderFactory factory, Object data) {
        this.kind = 1;
        this.owner = factory;
        this.data = data;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // A new Handler is made on every call. HandlerThread.getLooper waits for the
                // thread's looper, but returns null if the thread was never started.
                return new Handler(((HandlerThread) owner).getLooper());
            case 1:
                // data is returned unchanged; the factory is not consulted.
                return data;
            case 7:
                // Kinds 7 to 10 cast owner to the matching server type inside connect.
                return connect(kind, owner);
            case 8:
                return connect(kind, owner);
            case 9:
                return connect(kind, owner);
            case 10:
                return connect(kind, owner);
            case 11:
                // Marked dirty here; the reloads of changes seen before it runs make one.
                BackgroundLoader loader = (BackgroundLoader) owner;
                loader.dirty = true;
                // Posting keeps the refresh on the main thread, whichever thread reported the
                // change.
                new Handler(Looper.getMainLooper()).post(loader::refreshIfDirty);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /** Runs the connection test of kind 7 to 10; a failure escapes as the server's error. */
    private static Object connect(int kind, Object server) {
        try {
            if (kind == 7) {
                com.mengniu.files.storage.ServerConnector.connectFtp((com.mengniu.files.storage.FtpServer) server);
            } else if (kind == 8) {
                com.mengniu.files.storage.ServerConnector.connectSftp((com.mengniu.files.storage.SftpServer) server);
            } else if (kind == 9) {
                com.mengniu.files.storage.ServerConnector.connectSmb((com.mengniu.files.storage.SmbServer) server);
            } else {
                com.mengniu.files.storage.ServerConnector.connectWebDav((com.mengniu.files.storage.WebDavServer) server);
            }
        } catch (Exception e) {
            // The outer throw only satisfies the compiler. sneakyThrow never returns, so the
            // original checked exception leaves invoke without being wrapped.
            throw NotifierCallback.<RuntimeException>sneakyThrow(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
