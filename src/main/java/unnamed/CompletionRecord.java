/*
 * An InputStream whose every read reports end of stream; its completed flag is a plain field that
 * other code sets and reads.
 */
package unnamed;

import java.io.InputStream;

/**
 * An empty InputStream; completed is set once the transfer that read it has ended.
 */
public final class CompletionRecord extends InputStream {
    public boolean completed;

    @Override
    public int read() {
        return -1;
    }
}
