/*
 * Rebuilds objects from an Android Parcel for thirty kinds of value. The constructor argument type
 * chooses the kind in both createFromParcel and newArray, so the two switches must map each number
 * to the same class. Types 0 through 16 read a fixed sequence of values whose order must match the
 * writing side exactly, because a Parcel is read front to back. Types 17 through 28, and every
 * other number, read a self-delimited object. ParcelReader reports its end offset, each field is
 * introduced by a header whose low 16 bits give its id, and a loop collects the known ids until
 * that offset is reached.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.mengniu.files.navigation.StandardDirectorySettings;
import com.mengniu.files.provider.smb.SmbFileAttributes;
import com.mengniu.files.provider.smb.SmbFileKey;
import com.mengniu.files.provider.smb.SmbFileSystem;
import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.smb.SmbShareFileAttributes;
import com.mengniu.files.provider.smb.client.Authority;
import com.mengniu.files.provider.webdav.WebDavFileAttributes;
import com.mengniu.files.provider.webdav.WebDavFileSystem;
import com.mengniu.files.provider.webdav.WebDavPath;
import com.mengniu.files.provider.webdav.client.Authentication;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.storage.WebDavServer;

import java.time.Instant;

import java.util.ArrayList;
import java8.nio.file.attribute.FileTime;

/**
 * Holds no state besides the final type, so one instance serves every read of its kind.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Values 0 to 28 pick a named class in both methods; any other value, negative ones included,
     * falls to the Bundle holder branch.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        int code;
        // Only types 0, 5 and 13 use these shared locals, and each of them assigns all six before
        // use. Every later case declares its own locals inside braces.
        Instant firstInstant;
        Instant secondInstant;
        Instant thirdInstant;
        FileTime firstTime;
        FileTime secondTime;
        FileTime thirdTime;
        ArrayList items;
        switch (i) {
            case 0:
                // Calling getClass throws NullPointerException on a null parcel, so a missing
                // parcel fails before any read. Most positional cases repeat this check, but types
                // 6 to 9, 11 and 12 do not.
                parcel.getClass();
                // Each of the three times is written as a nullable serializable Instant. A null
                // one stays null and does not go through FileTime. Cases 5 and 13 use the
                // same layout.
                firstInstant = (Instant) parcel.readSerializable();
                if (firstInstant != null) {
                    firstTime = FileTime.from(firstInstant);
                } else {
                    firstTime = null;
                }
                secondInstant = (Instant) parcel.readSerializable();
                if (secondInstant != null) {
                    secondTime = FileTime.from(secondInstant);
                } else {
                    secondTime = null;
                }
                thirdInstant = (Instant) parcel.readSerializable();
                if (thirdInstant != null) {
                    thirdTime = FileTime.from(thirdInstant);
                } else {
                    thirdTime = null;
                }
                // Java evaluates arguments left to right, so the remaining values are read in
                // argument order: the type name, a long, a parcelable loaded with this class's
                // loader, and a final long. Swapping two arguments here would swap what they
                // receive from the stream.
                return new SmbFileAttributes(firstTime, secondTime, thirdTime, FileType.valueOf(parcel.readString()), parcel.readLong(), parcel.readParcelable(SmbFileAttributes.class.getClassLoader()), parcel.readLong());
            case 1:
                parcel.getClass();
                // SmbPath.CREATOR consumes the path first, then the long that follows it in the
                // stream is read.
                return new SmbFileKey(SmbPath.CREATOR.createFromParcel(parcel), parcel.readLong());
            case 2:
                parcel.getClass();
                // Only the authority travels in the parcel. The file system is obtained from
                // SmbConfig for that authority rather than rebuilt field by field, and getClass
                // makes a null authority fail before the cast.
                Parcelable smbAuthority = parcel.readParcelable(ContentResolverHolder.classLoader);
                smbAuthority.getClass();
                SmbConfig.Companion.getClass();
                return SmbConfig.getFileSystem((Authority) smbAuthority);
            case 3:
                parcel.getClass();
                // The path reads its own fields in its Parcel constructor, so its layout is
                // defined there. Type 15 does the same for WebDAV paths.
                return new SmbPath(parcel);
            case 4:
                parcel.getClass();
                // Layout: a long, a string, an SMB Authority parcelable, then two strings. All are
                // read positionally in argument order.
                return new SmbServer(parcel.readLong(), parcel.readString(), (Authority) parcel.readParcelable(SmbServer.class.getClassLoader()), parcel.readString(), parcel.readString());
            case 5:
                parcel.getClass();
                firstInstant = (Instant) parcel.readSerializable();
                if (firstInstant != null) {
                    firstTime = FileTime.from(firstInstant);
                } else {
                    firstTime = null;
                }
                secondInstant = (Instant) parcel.readSerializable();
                if (secondInstant != null) {
                    secondTime = FileTime.from(secondInstant);
                } else {
                    secondTime = null;
                }
                thirdInstant = (Instant) parcel.readSerializable();
                if (thirdInstant != null) {
                    thirdTime = FileTime.from(thirdInstant);
                } else {
                    thirdTime = null;
                }
                // This follows the type 0 layout without its final long, then adds three nullable
                // longs. Each long sits behind an int marker, where 0 means null with no long
                // after it. For example, the values 1, 42, 0, 1, 7 yield 42, null and 7.
                return new SmbShareFileAttributes(firstTime, secondTime, thirdTime, FileType.valueOf(parcel.readString()), parcel.readLong(), parcel.readParcelable(SmbShareFileAttributes.class.getClassLoader()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            case 6:
                // Types 6, 11 and 12 hand the whole parcel to a Parcel constructor, and the layout
                // lives in that class.
                return new ParcelItem(parcel);
            case 7:
                // Builds a config with argument 0 and explicit starting values, then reads each
                // field from the parcel in this order: a byte flag, five ints, a float, a byte
                // flag and a typed list of ParcelItem.
                PickerConfig pickerConfig = new PickerConfig(0);
                pickerConfig.enabled = false;
                pickerConfig.minWidth = Integer.MIN_VALUE;
                pickerConfig.minHeight = Integer.MIN_VALUE;
                pickerConfig.maxWidth = Integer.MIN_VALUE;
                pickerConfig.maxHeight = Integer.MIN_VALUE;
                pickerConfig.rotation = 0;
                pickerConfig.angle = 45.0F;
                pickerConfig.fixed = false;
                pickerConfig.items = new ArrayList<>();
                // Byte flags count any nonzero byte as true, so a stored 2 also reads as true.
                pickerConfig.enabled = parcel.readByte() != 0;
                pickerConfig.minWidth = parcel.readInt();
                pickerConfig.minHeight = parcel.readInt();
                pickerConfig.maxWidth = parcel.readInt();
                pickerConfig.maxHeight = parcel.readInt();
                pickerConfig.rotation = parcel.readInt();
                pickerConfig.angle = parcel.readFloat();
                pickerConfig.fixed = parcel.readByte() != 0;
                // createTypedArrayList reads its own element count and returns null when that
                // count is negative, which is how a null list is stored.
                pickerConfig.items = parcel.createTypedArrayList(ParcelItem.CREATOR);
                return pickerConfig;
            case 8:
                IntSettings intSettings = new IntSettings();
                intSettings.first = parcel.readInt();
                intSettings.second = parcel.readInt();
                boolean enabled = false;
                // Here only a stored int of 1 means true; 0, 2 or -1 all give false. Types 7 and
                // 10 instead accept any nonzero value.
                if (parcel.readInt() == 1) {
                    enabled = true;
                }
                intSettings.enabled = enabled;
                int count = parcel.readInt();
                // The array is allocated only for a positive count, so a count of 0 or below reads
                // no array and leaves values as the constructor set it. readIntArray reads its own
                // length prefix after this count and throws when that length differs from the
                // allocated one.
                if (count > 0) {
                    int[] values = new int[count];
                    intSettings.values = values;
                    parcel.readIntArray(values);
                }
                return intSettings;
            case 9:
                IntArraySettings intArraySettings = new IntArraySettings();
                intArraySettings.min = parcel.readInt();
                intArraySettings.max = parcel.readInt();
                int valuesCount = parcel.readInt();
                // valuesCount keeps the raw count even when it is 0 or negative and no array
                // follows. otherCount below is handled the same way for the second array.
                intArraySettings.valuesCount = valuesCount;
                if (valuesCount > 0) {
                    int[] values = new int[valuesCount];
                    intArraySettings.values = values;
                    parcel.readIntArray(values);
                }
                int otherCount = parcel.readInt();
                intArraySettings.otherCount = otherCount;
                if (otherCount > 0) {
                    int[] otherValues = new int[otherCount];
                    intArraySettings.otherValues = otherValues;
                    parcel.readIntArray(otherValues);
                }
                // Like type 8, the three flags treat only a stored 1 as true.
                intArraySettings.flagA = parcel.readInt() == 1;
                intArraySettings.flagB = parcel.readInt() == 1;
                intArraySettings.flagC = parcel.readInt() == 1;
                // readArrayList reads a length, then each element as a generic value, loading
                // classes with the IntSettings loader. A negative stored length gives null.
                intArraySettings.list = parcel.readArrayList(IntSettings.class.getClassLoader());
                return intArraySettings;
            case 10:
                parcel.getClass();
                // Two strings, then an int flag where any nonzero value is true.
                return new StandardDirectorySettings(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 11:
                return new ParcelableRecord(parcel);
            case 12:
                return new ParcelableSnapshot(parcel);
            case 13:
                parcel.getClass();
                firstInstant = (Instant) parcel.readSerializable();
                if (firstInstant != null) {
                    firstTime = FileTime.from(firstInstant);
                } else {
                    firstTime = null;
                }
                secondInstant = (Instant) parcel.readSerializable();
                if (secondInstant != null) {
                    secondTime = FileTime.from(secondInstant);
                } else {
                    secondTime = null;
                }
                thirdInstant = (Instant) parcel.readSerializable();
                if (thirdInstant != null) {
                    thirdTime = FileTime.from(thirdInstant);
                } else {
                    thirdTime = null;
                }
                // Same layout as type 0 without the trailing long.
                return new WebDavFileAttributes(firstTime, secondTime, thirdTime, FileType.valueOf(parcel.readString()), parcel.readLong(), parcel.readParcelable(WebDavFileAttributes.class.getClassLoader()));
            case 14:
                parcel.getClass();
                // As in type 2, only an authority travels, but this one is the WebDAV Authority
                // class. WebDavFileSystemFactory supplies the file system for it.
                Parcelable webDavAuthority = parcel.readParcelable(ContentResolverHolder.classLoader);
                webDavAuthority.getClass();
                WebDavFileSystemFactory.Companion.getClass();
                return WebDavFileSystemFactory.getFileSystem((com.mengniu.files.provider.webdav.client.Authority) webDavAuthority);
            case 15:
                parcel.getClass();
                return new WebDavPath(parcel);
            case 16:
                parcel.getClass();
                // Layout: a long, a string, a WebDAV authority, an Authentication parcelable and a
                // string. Both parcelables are loaded with WebDavServer's class loader.
                return new WebDavServer(parcel.readLong(), parcel.readString(), (com.mengniu.files.provider.webdav.client.Authority) parcel.readParcelable(WebDavServer.class.getClassLoader()), (Authentication) parcel.readParcelable(WebDavServer.class.getClassLoader()), parcel.readString());
            case 17: {
                // Each field starts with a header carrying its id; unknown ids are skipped
                int end = ParcelReader.readObjectEnd(parcel);
                // Fields absent from the parcel keep these starting values. A parcel without id 2
                // gives a null list, and one without id 1 gives a code of 0.
                items = null;
                code = 0;
                // The loop stops only once dataPosition reaches end, so every branch, the skip
                // included, must move the position past its field. Fields may arrive in any order,
                // and a repeated id overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so a header of 0x00100002 gives field
                    // id 2. The whole header still goes to ParcelReader for the field read.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // List elements are parsed one by one through RangeInfo.CREATOR.
                        items = ParcelReader.readTypedList(parcel, header, RangeInfo.CREATOR);
                    }
                }
                // Runs only after the loop, with the same end offset that bounded it.
                ParcelReader.checkEnd(parcel, end);
                return new ParcelableItemList(code, items);
            }
            // Ints under ids 1 and 2 and an Intent under id 3, read with the same header loop as
            // type 17. Absent ints stay 0 and an absent Intent stays null.
            case 18: {
                int end = ParcelReader.readObjectEnd(parcel);
                Intent intent = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntentResult(field1, field2, intent);
            }
            case 19: {
                int end = ParcelReader.readObjectEnd(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0;
                int field1 = 0;
                // Twelve ids map to the GoogleSignInAccount constructor arguments in id order. Id
                // 1 is an int, 6 a Uri, 8 a long and 10 a list of Scope; the rest are strings.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the id replaces the if chain used by the other types. Id 0 and
                    // any id above 12 go to skipField.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readString(parcel, header);
                            break;
                        case 10:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 20: {
                int end = ParcelReader.readObjectEnd(parcel);
                ArrayList<String> strings = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Id 1 is read by hand. Its size comes from the header, and after
                        // createStringArrayList the position is set to the field start plus that
                        // size, so the next header is read from the right place however many bytes
                        // the list used. For example, a 24-byte field starting at 100 continues at
                        // 124. A size of 0 means a null list and there is nothing to skip.
                        int size = ParcelReader.readFieldSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            strings = null;
                        } else {
                            strings = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The constructor takes the text from id 2 before the list from id 1.
                return new StringListHolder(text, strings);
            }
            // An int under id 1, a ConnectionStatus under id 2 and a ServiceConnectionInfo under
            // id 3, each nested object parsed through its own CREATOR.
            case 21: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                ConnectionStatus connectionStatus = null;
                ServiceConnectionInfo serviceConnectionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionStatus = (ConnectionStatus) ParcelReader.readParcelable(parcel, header, ConnectionStatus.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        serviceConnectionInfo = (ServiceConnectionInfo) ParcelReader.readParcelable(parcel, header, ServiceConnectionInfo.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConnectionResponse(field1, connectionStatus, serviceConnectionInfo);
            }
            case 22: {
                int end = ParcelReader.readObjectEnd(parcel);
                // Id 9 starts at -1 rather than 0, so a parcel without it yields -1 there, while
                // every other absent field is 0 or null. Ids 4 and 5 are longs, 6 and 7 strings,
                // and the rest ints. The constructor takes them in id order 1 to 9.
                int field9 = -1;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                long field4 = 0;
                long field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new RangeInfo(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            // An int under id 1, an Account under id 2, an int under id 3 and a
            // GoogleSignInAccount under id 4, passed to the constructor in id order.
            case 23: {
                int end = ParcelReader.readObjectEnd(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int field3 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new AccountRequest(field1, account, field3, googleSignInAccount);
            }
            case 24: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                ConnectionStatus connectionStatus = null;
                IBinder binder = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // Id 2 is a binder, read with readBinder rather than as a Parcelable. The
                        // constructor takes it before the ConnectionStatus under id 3.
                        binder = ParcelReader.readBinder(parcel, header);
                    } else if (fieldId == 3) {
                        connectionStatus = (ConnectionStatus) ParcelReader.readParcelable(parcel, header, ConnectionStatus.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ServiceConnectionInfo(field1, binder, connectionStatus, field4, field5);
            }
            case 25: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field2 = 0;
                PendingIntent pendingIntent = null;
                String field4 = null;
                Integer field5 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readString(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // Id 5 is a nullable Integer. A size of 0 from the header means null;
                        // otherwise checkFieldSize is given the 4 bytes of an int before it is
                        // read. An absent id 5 also leaves null.
                        int size = ParcelReader.readFieldSize(parcel, header);
                        if (size == 0) {
                            field5 = null;
                        } else {
                            ParcelReader.checkFieldSize(parcel, size, 4);
                            field5 = Integer.valueOf(parcel.readInt());
                        }
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConnectionStatus(field1, field2, pendingIntent, field4, field5);
            }
            // Longs under ids 1 and 3 surround an int under id 2, with absent fields left at 0.
            case 26: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field2 = 0;
                long field1 = 0;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TimedRecord(field1, field2, field3);
            }
            // Ints under ids 1, 4 and 5 and booleans under ids 2 and 3, each false or 0 when
            // absent.
            case 27: {
                int end = ParcelReader.readObjectEnd(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new FlagSettings(field1, field2, field3, field4, field5);
            }
            case 28: {
                int end = ParcelReader.readObjectEnd(parcel);
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                String field2 = null;
                String field3 = null;
                Payload payload = null;
                String field7 = null;
                SubItem firstSubItem = null;
                SubItem secondSubItem = null;
                SubItem thirdSubItem = null;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids start at 2, so id 1, like any id above 12, has no branch and is skipped.
                    // The constructor takes the fields in id order from 2 to 12, with the three
                    // SubItem values at ids 8, 10 and 12.
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            payload = (Payload) ParcelReader.readParcelable(parcel, header, Payload.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            firstSubItem = (SubItem) ParcelReader.readParcelable(parcel, header, SubItem.CREATOR);
                            break;
                        case 9:
                            field9 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            secondSubItem = (SubItem) ParcelReader.readParcelable(parcel, header, SubItem.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            thirdSubItem = (SubItem) ParcelReader.readParcelable(parcel, header, SubItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DetailedRecord(field2, field3, payload, field5, field6, field7, firstSubItem, field9, secondSubItem, field11, thirdSubItem);
            }
            default: {
                // Every type outside 0 to 28 lands here, negative values included. Only id 1, a
                // Bundle, is kept and all other ids are skipped; without id 1 the holder gets a
                // null bundle.
                int end = ParcelReader.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BundleHolder(bundle);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SmbFileAttributes[i];
            case 1:
                return new SmbFileKey[i];
            case 2:
                return new SmbFileSystem[i];
            case 3:
                return new SmbPath[i];
            case 4:
                return new SmbServer[i];
            case 5:
                return new SmbShareFileAttributes[i];
            case 6:
                return new ParcelItem[i];
            case 7:
                return new PickerConfig[i];
            case 8:
                return new IntSettings[i];
            case 9:
                return new IntArraySettings[i];
            case 10:
                return new StandardDirectorySettings[i];
            case 11:
                return new ParcelableRecord[i];
            case 12:
                return new ParcelableSnapshot[i];
            case 13:
                return new WebDavFileAttributes[i];
            case 14:
                return new WebDavFileSystem[i];
            case 15:
                return new WebDavPath[i];
            case 16:
                return new WebDavServer[i];
            case 17:
                return new ParcelableItemList[i];
            case 18:
                return new IntentResult[i];
            case 19:
                return new GoogleSignInAccount[i];
            case 20:
                return new StringListHolder[i];
            case 21:
                return new ConnectionResponse[i];
            case 22:
                return new RangeInfo[i];
            case 23:
                return new AccountRequest[i];
            case 24:
                return new ServiceConnectionInfo[i];
            case 25:
                return new ConnectionStatus[i];
            case 26:
                return new TimedRecord[i];
            case 27:
                return new FlagSettings[i];
            case 28:
                return new DetailedRecord[i];
            default:
                return new BundleHolder[i];
        }
    }
}
