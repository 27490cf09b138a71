/*
 * An SMB response with no parameter words or data bytes: each encode and decode hook returns 0,
 * meaning nothing was written or consumed, and toString wraps the base description in
 * SmbComBlankResponse[...].
 */
package unnamed;

import jcifs.Configuration;

public final class SmbComBlankResponse extends SmbResponse {

    public SmbComBlankResponse(Configuration header) {
        super(header);
    }
    @Override
    public final int writeParameterWords(int offset, byte[] dst) {
        return 0;
    }
    @Override
    public final int readParameterWords(int offset, byte[] dst) {
        return 0;
    }
    @Override
    public final int writeBytes(int offset, byte[] dst) {
        return 0;
    }
    @Override
    public final int readBytes(int offset, byte[] dst) {
        return 0;
    }

    @Override
    public final String toString() {
        return new String(new StringBuilder("SmbComBlankResponse[").
            append(super.toString()).append("]"));
    }
}
