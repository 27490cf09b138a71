/*
 * Closes target through ChannelCloser.closeQuietly, whatever kind holds; a target that is not
 * AutoCloseable makes run throw ClassCastException.
 */
package unnamed;

/**
 * Closes a channel that has been replaced, off the caller's thread, ignoring failures.
 */
public final class RunnableLambda implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ChannelCloser.closeQuietly((AutoCloseable) target);
    }
}
