/*
 * Turns a file's last-modified time into an Instant. Also runs a function on a target, recording
 * any exception into a ParcelableException instead of throwing it.
 */
package unnamed;

import com.mengniu.files.provider.remote.ParcelableException;
import java.time.Instant;
import java8.nio.file.attribute.BasicFileAttributes;
import kotlin.jvm.functions.Function1;

/**
 * Shared date and time helpers merged into one holder.
 */
public abstract class DateTimes {
    public static Instant lastModifiedTime(BasicFileAttributes attributes) {
        return attributes.lastModifiedTime().toInstant();
    }

    /**
     * Runs a remote call's function on the binder object. An exception it throws is kept in the call's error and the result is then null.
     */
    public static Object callCatching(Object target, ParcelableException error, Function1 function) {
        // Only Exception is caught, so an Error still propagates. A null return can mean a failure
        // or a function that returned null, and the error holder tells the two apart.
        try {
            return function.invoke(target);
        } catch (Exception e) {
            // The function may throw an IOException undeclared.
            error.setError(e);
        }
        return null;
    }
}
