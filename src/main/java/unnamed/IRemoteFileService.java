/*
 * Declares the Binder contract, through IInterface, for file-system work done in another process.
 * Paths, options and attributes travel as parcelable wrappers, while streams, channels and
 * watchers come back as remote handle types. Fourteen synchronous calls each take a trailing
 * ParcelableException argument instead of declaring checked file errors. The three asynchronous
 * calls instead take and return a RemoteCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.mengniu.files.provider.remote.ParcelableCopyOptions;
import com.mengniu.files.provider.remote.ParcelableDirectoryStream;
import com.mengniu.files.provider.remote.ParcelableException;
import com.mengniu.files.provider.remote.ParcelableFileAttributes;
import com.mengniu.files.provider.remote.ParcelableObject;
import com.mengniu.files.provider.remote.ParcelablePathListConsumer;
import com.mengniu.files.provider.remote.ParcelableSerializable;
import com.mengniu.files.provider.remote.RemoteInputStream;
import com.mengniu.files.provider.remote.RemotePathObservable;
import com.mengniu.files.provider.remote.RemoteSeekableByteChannel;
import com.mengniu.files.util.RemoteCallback;

/**
 * Binder interface for remote file operations.
 */
public interface IRemoteFileService extends IInterface {

    ParcelableObject resolvePath(ParcelableObject source, ParcelableException error);

    ParcelableDirectoryStream newDirectoryStream(ParcelableObject path, ParcelableObject filter,
                                                 ParcelableException error);

    ParcelableObject createDirectory(ParcelableObject path, ParcelableException error);

    ParcelableObject createTempFile(ParcelableObject directory, ParcelableSerializable prefix,
                                    ParcelableSerializable suffix, ParcelableException error);

    RemoteSeekableByteChannel newByteChannel(ParcelableObject path, ParcelableSerializable optionSet,
                                             ParcelableFileAttributes options, ParcelableException error);

    RemoteInputStream newInputStream(ParcelableObject path, ParcelableSerializable value,
                                     ParcelableException error);

    void delete(ParcelableObject path, ParcelableException error);

    /**
     * A plain boolean result cannot tell a false answer from a failed check; the error argument is
     * the only other channel for that.
     */
    boolean exists(ParcelableObject path, ParcelableException error);

    boolean isSameFile(ParcelableObject source, ParcelableObject other, ParcelableException error);

    void move(ParcelableObject source, ParcelableObject target, ParcelableException error);

    void getAttributes(ParcelableObject path, ParcelableFileAttributes attributes,
                       ParcelableException error);

    void setAttributes(ParcelableObject path, ParcelableObject value, ParcelableFileAttributes attributes,
                       ParcelableException error);

    void readAttributes(ParcelableObject path, ParcelableSerializable value, ParcelableException error);

    /**
     * watch is the only method that declares RemoteException, so callers must catch or rethrow a
     * failed Binder transaction here explicitly.
     */
    RemotePathObservable watch(ParcelableObject path, long mask, ParcelableException error) throws RemoteException;

    /**
     * Takes no ParcelableException, so any outcome of the move has to pass through the
     * RemoteCallback values.
     */
    RemoteCallback moveAsync(ParcelableObject source, ParcelableObject target,
                             ParcelableCopyOptions options, RemoteCallback callback);

    RemoteCallback copyAsync(ParcelableObject source, ParcelableObject target,
                             ParcelableCopyOptions options, RemoteCallback callback);

    /**
     * regex and options are passed as a plain String and long, not wrapped in parcelable types
     * like the other arguments.
     */
    RemoteCallback listPaths(ParcelableObject dir, String regex, long options,
                             ParcelablePathListConsumer consumer, RemoteCallback callback);

}
