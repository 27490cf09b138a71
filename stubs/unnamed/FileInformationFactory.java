// Stands in for smbj's FileInformation.Decoder as ResponseFactory implements it: the class id and the parse of one record.
package unnamed;

import com.hierynomus.msfscc.fileinformation.FileInformation;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;

public interface FileInformationFactory {
    int getTypeId();

    FileInformation parse(SMBBuffer buffer) throws Buffer.BufferException;
}
