/*
 * Wraps another Source and passes close, timeout and read through to it, so a subclass can
 * override read or close to act on the data while the rest is forwarded unchanged.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source
{
    public final Source delegate;
    
    public ForwardingSource(final Source source) {
        // A null source is rejected with throw null, which raises a NullPointerException.
        if (source != null) {
            this.delegate = source;
            return;
        }
        throw null;
    }
    
    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
    
    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
    
    @Override
    public long read(final Buffer buffer, final long byteCount) {
        // A null buffer is rejected the same way. byteCount goes to the delegate without being
        // checked here.
        if (buffer != null) {
            return this.delegate.read(buffer, byteCount);
        }
        throw null;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("(");
        sb.append(this.delegate);
        sb.append(")");
        return sb.toString();
    }
}
