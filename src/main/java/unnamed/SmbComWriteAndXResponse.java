/*
 * AndX response to an SMB write that decodes only the count from its parameter words; all other
 * hooks write or read nothing.
 */
package unnamed;

import jcifs.Configuration;

public final class SmbComWriteAndXResponse extends SmbAndXResponse {

    public long count;

    public SmbComWriteAndXResponse(Configuration header, SmbResponse andxComposition) {
        super(header, andxComposition);
    }
    @Override
    public final int writeParameterWords(int offset, byte[] dst) {
        return 0;
    }
    @Override
    public final int readParameterWords(int offset, byte[] dst) {
        int start = offset;
        // The 16-bit count is read at the start of the block, and the mask keeps it within 0 to
        // 65535; the method then reports 8 bytes consumed whatever the block holds.
        count = (long)(FileIo.readUnsignedShort(offset, dst) & 0xFFFF);
        offset += 8;
        return offset - start;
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
        return new String(AttemptLogger
            .append(new StringBuilder("SmbComWriteAndXResponse[")
                .append(super.toString()).append(",count="), count, "]"));
    }
}
