package unnamed;

import java.util.NoSuchElementException;
import java8.nio.file.ProviderMismatchException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ErrorReporter {
    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwProviderMismatch(Object path) {
        throw new ProviderMismatchException(String.valueOf(path));
    }

    public static void fail(Throwable throwable) {
        throw new RuntimeException(throwable);
    }
}
