package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers, told apart by kind. 0: the handler of a PathNotifier thread.
 */
public final class NotifierCallback implements Function0 {
    public final int kind;
    public final Object owner;

    public NotifierCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new Handler(((HandlerThread) owner).getLooper());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
