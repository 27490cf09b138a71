/*
 * A Kotlin function that, whatever its kind, casts its argument to RemoteFileStoreStub and returns
 * getMinimum from its store.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A call of RemoteFileStoreStub on its store, chosen by kind: 0 the third space value
 * (getMinimum), which the stub answers as getLastModified (code 3).
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        // An argument that is not a RemoteFileStoreStub fails with ClassCastException.
        return ((RemoteFileStoreStub) target).store.getMinimum();
    }
}
