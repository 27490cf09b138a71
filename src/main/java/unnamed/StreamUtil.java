/*
 * Small stateless helpers used around content-provider access, each a thin wrapper with no shared
 * state.
 */
package unnamed;

import android.database.Cursor;
import com.mengniu.files.provider.content.resolver.ResolverException;
import java.io.FileNotFoundException;

public abstract class StreamUtil {
    /** The ParcelFileDescriptor mode ("r", "w", "wa", "wt", "rw", "rwt") of the options. */
    public static String toModeFlags(OpenOptions options) {
        // Without write, append and truncate are ignored: any read-only options give "r".
        if (!options.write) {
            return "r";
        }
        // With read and write, append is ignored; for example, read, write and truncateExisting
        // give "rwt".
        if (options.read) {
            return options.truncateExisting ? "rwt" : "rw";
        }
        // For write-only opens, append wins over truncation: write, append and truncateExisting
        // give "wa".
        if (options.append) {
            return "wa";
        }
        return options.truncateExisting ? "wt" : "w";
    }

    public static void moveToFirstOrThrow(Cursor cursor) throws ResolverException {
        // An empty result is reported as a missing file, wrapped in ResolverException.
        if (!cursor.moveToFirst()) {
            throw new ResolverException(new FileNotFoundException("Cursor.moveToFirst() returned false"));
        }
    }

    public static Long getLongOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A column absent from the cursor (index -1) and a SQL NULL both give null rather than 0.
        if (index == -1 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getLong(index);
    }

    /** Writes a remote call's out-parameter error into the reply, as AIDL writes a non-null parcelable. */
    public static void writeException(android.os.Parcel reply, com.mengniu.files.provider.remote.ParcelableException error) {
        reply.writeInt(1);
        error.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    /** Closes the stream, ignoring a failure to close. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; runtime exceptions from close still propagate.
                closeable.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Reads until len bytes are read or the stream ends; returns the count read. */
    public static int readFully(java.io.InputStream in, byte[] buffer, int off, int len) throws java.io.IOException {
        // A count below len means the stream ended first, so callers compare the result with len.
        return org.bouncycastle.util.io.Streams.readFully(in, buffer, off, len);
    }
}
