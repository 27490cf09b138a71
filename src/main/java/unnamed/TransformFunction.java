/*
 * Packs many small conversions into one Function1 whose branch is picked by the type code fixed at
 * construction. invoke casts its argument to the class that branch expects, so a wrong argument
 * type throws ClassCastException. It then returns a converted value, a new wrapper around the
 * argument, or Unit after a side effect such as closing a stream. The getClass() calls only force
 * a NullPointerException on null. Any exception a branch throws, checked ones included, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.mengniu.files.file.MimeType;
import com.mengniu.files.provider.linux.LinuxFileAttributeView;
import com.mengniu.files.provider.remote.ParcelableFileAttributes;

import java.util.Arrays;
import java.util.List;

import java8.nio.file.FileStore;
import java8.nio.file.spi.FileSystemProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransformFunction implements Function1 {
    /**
     * Read on every invoke to choose the branch; codes 1 and 14 share one branch.
     */
    public final int type;

    public TransformFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each branch returns directly, so no case falls through into another.
            switch (this.type) {
                case 0:
                    String str = (String) obj;
                    // A null string becomes the empty string; any other string passes through.
                    return str == null ? "" : str;
                case 1:
                case 14:
                    byte byteValue = ((Byte) obj).byteValue();
                    // Gives two lowercase hex digits, and a negative byte is shown unsigned: 10
                    // gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                case 2:
                    FtpEntry fileNameHolder = (FtpEntry) obj;
                    String str2 = fileNameHolder.name;
                    // False only for the names "." and "..", true for any other name.
                    return Boolean.valueOf((Objects2.areEqual(str2, ".") || Objects2.areEqual(str2, "..")) ? false : true);
                case 3:
                    Candidate candidate = (Candidate) obj;
                    // Keeps only ImmediateCandidate values; any other candidate maps to null.
                    if (candidate instanceof ImmediateCandidate) {
                        return candidate;
                    }
                    return null;
                case 4:
                    PathCursor indexedList = (PathCursor) obj;
                    Key key = GoogleAuth.defaultKey;
                    indexedList.getClass();
                    // Returns the item at the cursor's current index in its items list.
                    return (ContentUri) indexedList.items.get(indexedList.index);
                case 5:
                    CorruptionException corruptionException = (CorruptionException) obj;
                    corruptionException.getClass();
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                    // The corruption is logged as a warning and replaced by EMPTY_CONFIG instead
                    // of being rethrown.
                    return AppFactory.EMPTY_CONFIG;
                case 6:
                    ContentUri contentUri = (ContentUri) obj;
                    contentUri.getClass();
                    // From API 24 the Uri comes from ChannelCloser.toUri; older versions use a
                    // file Uri of the path.
                    Uri uri = Build.VERSION.SDK_INT >= 24 ? ChannelCloser.toUri(contentUri) : Uri.fromFile(contentUri.toFile());
                    uri.getClass();
                    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the
                    // package at that Uri.
                    Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE").setDataAndType(uri, MimeType.APK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.getClass();
                    return intent;
                case 7:
                    SocketInfo socketInfo = (SocketInfo) obj;
                    socketInfo.getClass();
                    // Cases 7 and 8 split a SocketInfo into its host address text and its port.
                    return socketInfo.address.getHostAddress();
                case 8:
                    SocketInfo socketInfo2 = (SocketInfo) obj;
                    socketInfo2.getClass();
                    return Integer.valueOf(socketInfo2.port);
                case 9:
                    ParcelableFileAttributes parcelFileAttributes = (ParcelableFileAttributes) obj;
                    Parcelable.Creator<LinuxFileAttributeView> creator = LinuxFileAttributeView.CREATOR;
                    parcelFileAttributes.getClass();
                    // Cases 9 to 12 each wrap the argument in a new adapter object.
                    return new ParcelFileAttributeView(parcelFileAttributes);
                case 10:
                    FileStore fileStore = (FileStore) obj;
                    fileStore.getClass();
                    return new PathOrRemoteFileStore(fileStore);
                case 11:
                    InputSource inputSource = (InputSource) obj;
                    inputSource.getClass();
                    return new InputSourceWrapper(inputSource);
                case 12:
                    FileSystemProvider fileSystemProvider = (FileSystemProvider) obj;
                    fileSystemProvider.getClass();
                    // Only a ProviderBase is accepted; any other FileSystemProvider throws
                    // ClassCastException here.
                    return new FileSystemAdapter((ProviderBase) fileSystemProvider);
                case 13:
                    ((FileSystemProvider) obj).getClass();
                    // The provider is only null-checked; the returned holder does not depend on
                    // it.
                    return new ResourceHolder(new RemoteHolder(new ComponentFactory(29)));
                case 15:
                    List list = (List) obj;
                    PrincipalValue principalValue = Preferences.principalValue;
                    principalValue.getClass();
                    // Cases 15 to 18 ignore the list and set the shared principal value from
                    // PrefsHolder.get().
                    principalValue.setValue(PrefsHolder.get());
                    return Unit.INSTANCE;
                case 16:
                    List list2 = (List) obj;
                    PrincipalValue principalValue2 = Preferences.principalValue;
                    principalValue2.getClass();
                    principalValue2.setValue(PrefsHolder.get());
                    return Unit.INSTANCE;
                case 17:
                    List list3 = (List) obj;
                    PrincipalValue principalValue3 = Preferences.principalValue;
                    principalValue3.getClass();
                    principalValue3.setValue(PrefsHolder.get());
                    return Unit.INSTANCE;
                case 18:
                    List list4 = (List) obj;
                    PrincipalValue principalValue4 = Preferences.principalValue;
                    principalValue4.getClass();
                    principalValue4.setValue(PrefsHolder.get());
                    return Unit.INSTANCE;
                case 19:
                    List list5 = (List) obj;
                    // The list is ignored; only the current profile is refreshed.
                    ProfileHolder.current.refresh();
                    return Unit.INSTANCE;
                case 20:
                    ContentUri contentUri2 = (ContentUri) obj;
                    // Every path is accepted.
                    return Boolean.TRUE;
                case 21:
                    ChannelHolderStub channelHolderStub = (ChannelHolderStub) obj;
                    channelHolderStub.getClass();
                    // Cases 21, 22, 25 and 26 close or finish the held resource and return Unit.
                    channelHolderStub.channel.close();
                    return Unit.INSTANCE;
                case 22:
                    RemoteInputStreamBinder remoteInputStreamBinder = (RemoteInputStreamBinder) obj;
                    remoteInputStreamBinder.getClass();
                    remoteInputStreamBinder.stream.close();
                    return Unit.INSTANCE;
                case 23:
                    RemoteInputStreamBinder remoteInputStreamBinder2 = (RemoteInputStreamBinder) obj;
                    remoteInputStreamBinder2.getClass();
                    // Cases 23 and 24 return the stream's read() and available() results boxed as
                    // Integer.
                    return Integer.valueOf(remoteInputStreamBinder2.stream.read());
                case 24:
                    RemoteInputStreamBinder remoteInputStreamBinder3 = (RemoteInputStreamBinder) obj;
                    remoteInputStreamBinder3.getClass();
                    return Integer.valueOf(remoteInputStreamBinder3.stream.available());
                case 25:
                    CloseableHolderStub closeableHolderStub = (CloseableHolderStub) obj;
                    closeableHolderStub.getClass();
                    closeableHolderStub.closeable.close();
                    return Unit.INSTANCE;
                case 26:
                    StoreHolder storeHolder = (StoreHolder) obj;
                    storeHolder.getClass();
                    storeHolder.store.finish();
                    return Unit.INSTANCE;
                case 27:
                    StoreHolder storeHolder2 = (StoreHolder) obj;
                    storeHolder2.getClass();
                    // The store's data is returned encoded by MediaTypeParser.encodeBytes.
                    return MediaTypeParser.encodeBytes(storeHolder2.store.getData());
                case 28:
                    RemoteFileStoreStub remoteFileStoreStub = (RemoteFileStoreStub) obj;
                    remoteFileStoreStub.getClass();
                    // Case 28 returns the store's getSize() result.
                    return remoteFileStoreStub.store.getSize();
                // Every type not listed above, including out-of-range codes, reads the store's
                // usable space.
                default:
                    RemoteFileStoreStub remoteFileStoreStub2 = (RemoteFileStoreStub) obj;
                    remoteFileStoreStub2.getClass();
                    return remoteFileStoreStub2.store.getOffset();
            }
        } catch (Throwable e) {
            // The exception is not wrapped, so callers can catch the branch's own exception type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
