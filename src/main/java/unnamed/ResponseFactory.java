/*
 * Parses SMB file-information replies with smbj buffers. Each instance is tied to one information
 * kind by type: getTypeId reports that kind's numeric id, and parse reads the matching
 * little-endian layout from an SMBBuffer. Fields are read in wire order, and fields that are not
 * kept are still read so the buffer position moves past them. Directory-listing kinds return the
 * next-entry offset together with the file name, leaving traversal to the caller, while the
 * default stream kind follows its own chain of entries to the end.
 */
package unnamed;

import com.hierynomus.msdtyp.FileTime;
import com.hierynomus.msdtyp.MsDataTypes;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileInformation;
import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.protocol.commons.Charsets;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smb.SMBBuffer;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ResponseFactory implements FileInformationFactory {
    /**
     * Chooses both the reported id and the parsed layout; the two switches must stay paired case
     * by case.
     */
    public final int type;

    public ResponseFactory(int i) {
        this.type = i;
    }

    @Override
    public final int getTypeId() {
        // Each type from 0 to 12 maps to one fixed id; any other type reports 22, and parse's
        // default branch handles that kind.
        switch (type) {
            case 0:
                return 6;
            case 1:
                return 14;
            case 2:
                return 5;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 37;
            case 7:
                return 38;
            case 8:
                return 12;
            case 9:
                return 8;
            case 10:
                return 17;
            case 11:
                return 18;
            case 12:
                return 7;
            default:
                return 22;
        }
    }

    @Override
    public final FileInformation parse(SMBBuffer buffer) throws Buffer.BufferException {
        switch (this.type) {
            case 0: {
                // The index number is one unsigned 64-bit little-endian value, stored into a fresh
                // info object.
                long indexNumber = Endian.LE.readUInt64(buffer);
                FileInternalInfo internalInfo = new FileInternalInfo();
                internalInfo.indexNumber = indexNumber;
                return internalInfo;
            }
            case 1: {
                Endian.LE.readUInt64(buffer);
                return new FilePositionInfo();
            }
            case 2:
                return FileSizeInfoReader.read(buffer);
            case 3: {
                // Only the next-entry offset and the name length are kept; the other fixed fields
                // before the name are read just to advance the buffer.
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                endian.readLong(buffer);
                endian.readLong(buffer);
                endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                endian.readUInt32(buffer);
                // The short-name area is always 24 bytes on the wire and is read in full, whatever
                // the length byte says.
                byte shortNameLength = buffer.readByte();
                buffer.readByte();
                byte[] shortName = new byte[24];
                buffer.readRawBytes(shortName, 0, 24);
                Charset charset = Charsets.UTF_16LE;
                new String(shortName, 0, shortNameLength, charset);
                // fileNameLength counts bytes, and UTF-16LE uses two bytes per unit, so halving
                // gives the unit count readString needs: 20 bytes gives 10 characters.
                String fileName = buffer.readString(charset, (int) fileNameLength / 2);
                return new FileBothDirectoryInfo(nextEntryOffset, fileName);
            }
            case 4: {
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                endian.readLong(buffer);
                endian.readLong(buffer);
                endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                // Same fixed fields as the previous layout but with no short-name area, so the
                // name follows the length field directly.
                String fileName = buffer.readString(Charsets.UTF_16LE, (int) fileNameLength / 2);
                return new FileDirectoryInfo(nextEntryOffset, fileName);
            }
            case 5: {
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                endian.readLong(buffer);
                endian.readLong(buffer);
                endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                // Compared with the previous layout, one extra 32-bit field sits between the name
                // length and the name.
                endian.readUInt32(buffer);
                String fileName = buffer.readString(Charsets.UTF_16LE, (int) fileNameLength / 2);
                return new FileFullDirectoryInfo(nextEntryOffset, fileName);
            }
            case 6: {
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                MsDataTypes.readFileTime(buffer);
                endian.readLong(buffer);
                endian.readLong(buffer);
                endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                endian.readUInt32(buffer);
                byte shortNameLength = buffer.readByte();
                buffer.readByte();
                byte[] shortName = new byte[24];
                buffer.readRawBytes(shortName, 0, 24);
                Charset charset = Charsets.UTF_16LE;
                new String(shortName, 0, shortNameLength, charset);
                // After the short name, a 16-bit field and a 64-bit value come before the name, so
                // both must be read to reach it.
                buffer.readUInt16();
                endian.readUInt64(buffer);
                String fileName = buffer.readString(charset, (int) fileNameLength / 2);
                return new FileIdBothDirectoryInfo(nextEntryOffset, fileName);
            }
            case 7: {
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                // This layout keeps the four file times, the end-of-file size, the attributes and
                // the 64-bit id, passing them all to the result.
                FileTime creationTime = MsDataTypes.readFileTime(buffer);
                FileTime lastAccessTime = MsDataTypes.readFileTime(buffer);
                FileTime lastWriteTime = MsDataTypes.readFileTime(buffer);
                FileTime changeTime = MsDataTypes.readFileTime(buffer);
                long endOfFile = endian.readLong(buffer);
                endian.readLong(buffer);
                long fileAttributes = endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                endian.readUInt32(buffer);
                // Four bytes are skipped between the extra 32-bit field and the 64-bit file id,
                // keeping the id read aligned with the layout.
                buffer.skip(4);
                long fileId = endian.readUInt64(buffer);
                String fileName = buffer.readString(Charsets.UTF_16LE, (int) fileNameLength / 2);
                return new FileIdFullDirectoryInfo(nextEntryOffset, fileName, creationTime, lastAccessTime, lastWriteTime, changeTime, endOfFile, fileAttributes, fileId);
            }
            case 8: {
                long nextEntryOffset = Endian.LE.readUInt32(buffer);
                Endian endian = Endian.LE;
                endian.readUInt32(buffer);
                // The shortest listing layout: the offset, one skipped 32-bit field and the name
                // length come before the name.
                long fileNameLength = endian.readUInt32(buffer);
                String fileName = buffer.readString(Charsets.UTF_16LE, (int) fileNameLength / 2);
                return new FileNamesInfo(nextEntryOffset, fileName);
            }
            case 9: {
                // This kind and the next two read a single 32-bit value and return an object built
                // with no data.
                Endian.LE.readUInt32(buffer);
                return new FileAccessInfo();
            }
            case 10: {
                Endian.LE.readUInt32(buffer);
                return new FileAlignmentInfo();
            }
            case 11: {
                // A composite record: a basic block of four times, attributes and four padding
                // bytes, then a size block, then a 64-bit index, then further fixed fields and the
                // name.
                FileTime creationTime = MsDataTypes.readFileTime(buffer);
                FileTime lastAccessTime = MsDataTypes.readFileTime(buffer);
                FileTime lastWriteTime = MsDataTypes.readFileTime(buffer);
                FileTime changeTime = MsDataTypes.readFileTime(buffer);
                Endian endian = Endian.LE;
                long fileAttributes = endian.readUInt32(buffer);
                buffer.skip(4);
                FileBasicInformation fileBasicInfo = new FileBasicInformation(creationTime, lastAccessTime, lastWriteTime, changeTime, fileAttributes);
                // The size block is parsed by the same reader as type 2, so both layouts change
                // together.
                FileStandardInformation fileSizeInfo = FileSizeInfoReader.read(buffer);
                long indexNumber = endian.readUInt64(buffer);
                FileInternalInfo internalInfo = new FileInternalInfo();
                internalInfo.indexNumber = indexNumber;
                endian.readUInt32(buffer);
                endian.readUInt32(buffer);
                endian.readUInt64(buffer);
                endian.readUInt32(buffer);
                endian.readUInt32(buffer);
                long fileNameLength = endian.readUInt32(buffer);
                // The name is read so the buffer ends past this record; only the basic, size and
                // internal parts go into the result.
                buffer.readString(Charsets.UTF_16LE, (int) fileNameLength / 2);
                FileAllInfo allInfo = new FileAllInfo();
                allInfo.basicInfo = fileBasicInfo;
                allInfo.sizeInfo = fileSizeInfo;
                allInfo.internalInfo = internalInfo;
                return allInfo;
            }
            case 12: {
                Endian.LE.readUInt32(buffer);
                return new FileEaInfo();
            }
            default: {
                ArrayList arrayList = new ArrayList();
                // Entries form a chain: each begins at the previous start plus its
                // nextEntryOffset, counted from position 0 of the buffer, and an offset of 0 ends
                // the loop. With offsets 40 then 0, entries are read at 0 and 40.
                long offset = 0L;
                long nextEntryOffset = 0L;
                do {
                    offset += nextEntryOffset;
                    // The running offset is cast to int for rpos, so chain positions must stay
                    // within int range.
                    buffer.rpos((int) offset);
                    Endian endian = Endian.LE;
                    nextEntryOffset = endian.readUInt32(buffer);
                    long streamNameLength = endian.readUInt32(buffer);
                    endian.readUInt64(buffer);
                    endian.readUInt64(buffer);
                    // As with file names, the stream-name length is in bytes and halving it gives
                    // the number of UTF-16LE units.
                    buffer.readString(Charsets.UTF_16LE, (int) streamNameLength / 2);
                    arrayList.add(new BufferPool(19));
                } while (nextEntryOffset != 0L);
                return new FileStreamInfo();
            }
        }
    }
}
