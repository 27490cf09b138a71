package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers, told apart by kind. 0: the handler of a PathNotifier thread; 1: the deferred value of a
 * LoaderFactory.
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
                return new Handler(((HandlerThread) owner).getLooper());
            case 1:
                return data;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
