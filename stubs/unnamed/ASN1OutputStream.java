// Stands in for org.bouncycastle.asn1.ASN1OutputStream's package-private DER writing members (identifier, definite length, contents).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class ASN1OutputStream {
    public final OutputStream out;

    public ASN1OutputStream(OutputStream out) {
        this.out = out;
    }

    public static int lengthOfEncoding(int contentsLength, boolean withTag) {
        int lengthBytes = 1;
        if (contentsLength > 127) {
            for (int n = contentsLength; n != 0; n >>>= 8) {
                lengthBytes++;
            }
        }
        return (withTag ? 1 : 0) + lengthBytes + contentsLength;
    }

    public void writeIdentifier(int tag, boolean withTag) {
        if (withTag) {
            write(new byte[] {(byte) tag}, 0, 1);
        }
    }

    public void writeLength(int length) {
        if (length < 128) {
            write(new byte[] {(byte) length}, 0, 1);
            return;
        }
        byte[] buf = new byte[5];
        int pos = buf.length;
        for (int n = length; n != 0; n >>>= 8) {
            buf[--pos] = (byte) n;
        }
        buf[--pos] = (byte) (0x80 | (buf.length - pos - 1));
        write(buf, pos, buf.length - pos);
    }

    /**
     * An IOException from the stream comes out as UncheckedIOException here, whereas Bouncy
     * Castle's ASN1OutputStream write methods declare and throw IOException.
     */
    public void write(byte[] bytes, int off, int len) {
        try {
            out.write(bytes, off, len);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeEncoded(int tag, boolean withTag, byte[] contents) {
        writeIdentifier(tag, withTag);
        writeLength(contents.length);
        write(contents, 0, contents.length);
    }
}
