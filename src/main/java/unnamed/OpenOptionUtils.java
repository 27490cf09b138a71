/*
 * Turns a set of java8.nio open options into one OpenOptions of six flags, refusing anything else,
 * and then applies two defaults between the flags.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java8.nio.file.OpenOption;
import java8.nio.file.StandardOpenOption;

public abstract class OpenOptionUtils {
    public static OpenOptions toOpenOptions(OpenOption[] options) {
        // Arrays.asList wraps the array without copying it, and the collection overload does all
        // the work.
        return toOpenOptions(Arrays.asList(options));
    }

    /** Options other than the standard ones are refused. */
    public static OpenOptions toOpenOptions(Collection options) {
        boolean read = false;
        boolean write = false;
        boolean append = false;
        boolean truncateExisting = false;
        boolean create = false;
        boolean createNew = false;
        for (Object option : options) {
            // Identity comparison is enough because the standard options are enum constants.
            if (option == StandardOpenOption.READ) {
                read = true;
            } else if (option == StandardOpenOption.WRITE) {
                write = true;
            } else if (option == StandardOpenOption.APPEND) {
                append = true;
            } else if (option == StandardOpenOption.TRUNCATE_EXISTING) {
                truncateExisting = true;
            } else if (option == StandardOpenOption.CREATE) {
                create = true;
            } else if (option == StandardOpenOption.CREATE_NEW) {
                createNew = true;
            } else {
                // Any other option, for example LinkOption.NOFOLLOW_LINKS, fails the whole call,
                // even when standard options come before it.
                throw new UnsupportedOperationException(String.valueOf(option));
            }
        }
        // APPEND implies WRITE, so the check below never forces read onto an append.
        if (append) {
            write = true;
        }
        if (!write) {
            // With neither WRITE nor APPEND, READ is assumed. For example, an empty collection
            // gives read only, and {CREATE} gives read and create. Duplicates simply set a flag
            // again.
            read = true;
        }
        return new OpenOptions(read, write, append, truncateExisting, create, createNew);
    }
}
