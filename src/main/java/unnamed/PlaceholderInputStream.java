/*
 * Every read returns end of stream at once, because the wrapped stream is
 * InputStream.nullInputStream().
 */
package unnamed;

import java.io.InputStream;

/**
 * The stream StubFileSystemProvider hands out instead of opening a file: it is empty.
 */
public final class PlaceholderInputStream extends PathInputStream {
    public PlaceholderInputStream() {
        super(InputStream.nullInputStream());
    }
}
