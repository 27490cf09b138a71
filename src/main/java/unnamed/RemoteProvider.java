/*
 * Each invoke builds a new RemoteFileStoreStub over the same store, so a caller that wants a
 * single stub must keep the result, as RemoteHolder does.
 */
package unnamed;

import java8.nio.file.FileStore;
import kotlin.jvm.functions.Function0;

/**
 * Gives the binder interface of a remote file store: a RemoteFileStoreStub over the store
 * (kind 1, the one PathOrRemoteFileStore uses).
 */
public final class RemoteProvider implements Function0 {
    public final FileStore store;
    public final int kind;

    public RemoteProvider(FileStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new RemoteFileStoreStub(store);
    }
}
