package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Passes array writes straight to the wrapped stream instead of byte by byte.
public abstract class ForwardingOutputStream extends FilterOutputStream {
    public ForwardingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    /**
     * This calls out.write(bytes) directly, not the three-argument overload, so a subclass that
     * overrides only that overload won't see these writes.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }
}
