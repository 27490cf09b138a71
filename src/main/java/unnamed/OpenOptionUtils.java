package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class OpenOptionUtils {
    public static OpenOptions toOpenOptions(PathOpenOption[] options) {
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
            if (option == StandardOpenOptions.READ) {
                read = true;
            } else if (option == StandardOpenOptions.WRITE) {
                write = true;
            } else if (option == StandardOpenOptions.APPEND) {
                append = true;
            } else if (option == StandardOpenOptions.TRUNCATE_EXISTING) {
                truncateExisting = true;
            } else if (option == StandardOpenOptions.CREATE) {
                create = true;
            } else if (option == StandardOpenOptions.CREATE_NEW) {
                createNew = true;
            } else {
                throw new UnsupportedOperationException(String.valueOf(option));
            }
        }
        if (append) {
            write = true;
        }
        if (!write) {
            read = true;
        }
        return new OpenOptions(read, write, append, truncateExisting, create, createNew);
    }
}
