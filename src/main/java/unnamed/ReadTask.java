/*
 * Coroutine body that reads one block. invoke ignores its scope and continuation and returns
 * channel.createBuffer, passing length first and offset second, the reverse of the constructor's
 * order.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of BufferedChannel.readAsync: a buffer of length bytes read at offset.
 */
public final class ReadTask implements Function2 {
    public final BufferedChannel channel;
    public final long offset;
    public final int length;

    public ReadTask(BufferedChannel channel, long offset, int length, Continuation completion, int arity) {
        this.channel = channel;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return channel.createBuffer(length, offset);
    }
}
