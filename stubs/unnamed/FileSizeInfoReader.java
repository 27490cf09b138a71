// Stands in for smbj's FileStandardInformation reader, handing on to smbj's decoder.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public final class FileSizeInfoReader {
    private FileSizeInfoReader() {
    }

    public static FileStandardInformation read(SMBBuffer buffer) throws Buffer.BufferException {
        return com.hierynomus.msfscc.fileinformation.FileInformationFactory.getDecoder(FileStandardInformation.class).read(buffer);
    }
}
