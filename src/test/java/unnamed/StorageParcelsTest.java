/*
 * Checks that SMB and WebDAV paths and their file attributes come back intact after writeToParcel
 * and CREATOR.createFromParcel. roundTrip writes a value, rewinds the parcel, reads it back and
 * asserts that every written byte was consumed. Paths are taken from file systems obtained per
 * authority. For SMB the read-back path must refer to the very same file system object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import com.mengniu.files.provider.smb.SmbFileAttributes;
import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.webdav.WebDavFileAttributes;
import com.mengniu.files.provider.webdav.WebDavPath;

import java.time.Instant;

import java8.nio.file.attribute.FileTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paths and attributes of the network storages go through Parcels by ParcelableCreator, whose read order must be
 * their write order; file systems come back as the same instance for their authority.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageParcelsTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The position must equal the data size, meaning every written byte was read. A reader
        // that skips or over-reads a field fails here even if the values it produced compare
        // equal.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void smbAndWebDavPathsAndAttributesSurviveAParcel() {
        SmbPath smbPath = (SmbPath) SmbConfig.getFileSystem(
                new com.mengniu.files.provider.smb.client.Authority("127.0.0.1", 4450, "user", "")).getPath("/share/a.txt");
        SmbPath smbRead = roundTrip(smbPath, SmbPath.CREATOR);
        assertEquals(smbPath, smbRead);
        // assertSame demands the identical instance kept for that authority, not an equal one.
        assertSame(smbPath.fileSystem, smbRead.fileSystem);
        FileTime time = FileTime.from(Instant.ofEpochMilli(1_700_000_000_000L));
        // One of the time arguments is null, so the parcel code must carry a null time without
        // failing.
        SmbFileAttributes smbAttributes = new SmbFileAttributes(time, null, time, FileType.REGULAR_FILE, 42, smbPath, 0x20);
        SmbFileAttributes smbAttributesRead = roundTrip(smbAttributes, SmbFileAttributes.CREATOR);
        assertEquals(42, smbAttributesRead.size);
        assertEquals(0x20, smbAttributesRead.attributes);
        assertEquals(smbPath, smbAttributesRead.fileKey);
        // Only the millisecond value is compared, so FileTime's internal unit need not survive the
        // parcel.
        assertEquals(time.toMillis(), smbAttributesRead.creationTime.toMillis());

        WebDavPath davPath = WebDavFileSystemFactory.getFileSystem(
                new com.mengniu.files.provider.webdav.client.Authority("127.0.0.1", 8080, "user")).getPath("/dav/b c.txt");
        assertEquals(davPath, roundTrip(davPath, WebDavPath.CREATOR));
        // A directory entry with size 0 and a null third time.
        WebDavFileAttributes davAttributes = new WebDavFileAttributes(time, time, null, FileType.DIRECTORY, 0, davPath);
        WebDavFileAttributes davAttributesRead = roundTrip(davAttributes, WebDavFileAttributes.CREATOR);
        assertEquals(FileType.DIRECTORY, davAttributesRead.type);
        assertEquals(davPath, davAttributesRead.fileKey);
    }
}
