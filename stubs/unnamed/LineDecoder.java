// Stands in for Apache MINA's TextLineDecoder as its decoding context reads it: the charset and the longest line.
package unnamed;

import java.nio.charset.Charset;

public final class LineDecoder {
    public final Charset charset;
    public int maxLineLength;

    public LineDecoder(Charset charset, int maxLineLength) {
        this.charset = charset;
        this.maxLineLength = maxLineLength;
    }
}
