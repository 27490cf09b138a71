// Stands in for Apache MINA's TextLineDecoder as its decoding context reads it: the charset (a) and the longest line (d).
package unnamed;

import java.nio.charset.Charset;

public final class LineDecoder {
    public final Charset a;
    public int d;

    public LineDecoder(Charset charset, int maxLineLength) {
        this.a = charset;
        this.d = maxLineLength;
    }
}
