/*
 * Static throw and log helpers. Most throw at once; the fail variants raise a checked IOException
 * without declaring it. The two report overloads only log: a String argument selects the
 * java.util.logging version under the logger named unnamed, while any other object goes to the
 * Android log under the tag ErrorReporter.
 */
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

    /** Reports a fault that the caller goes on from; it is only logged here. */
    public static void report(String message) {
        // Overload resolution sends every String argument here rather than to report(Object), so
        // the two overloads write to different logs.
        java.util.logging.Logger.getLogger("unnamed").warning(message);
    }

    public static void fail(Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    /** Records a non-fatal problem in the log; nothing is sent anywhere. */
    public static void report(Object problem) {
        android.util.Log.w("ErrorReporter", String.valueOf(problem));
    }

    /** A read that fails on bad input (smbj packet conversion, BC key parsing): an IOException, thrown undeclared. */
    public static void fail(String message) {
        // Fixing T to RuntimeException makes the compiler treat the throw as unchecked, so the
        // IOException leaves a method with no throws clause.
        ErrorReporter.<RuntimeException>throwUndeclared(new java.io.IOException(message));
    }

    /** The IOException of fail(String), its message in two parts. */
    public static void failWith(String message, String detail) {
        ErrorReporter.<RuntimeException>throwUndeclared(new java.io.IOException(message + detail));
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as it is; T only
     * steers the compiler's checked-exception analysis.
     */
    private static <T extends Throwable> void throwUndeclared(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** MBassador's failure to build a handler's filter: a RuntimeException around the cause. */
    public static void propagate(Exception cause) {
        throw new RuntimeException(cause);
    }

    /** A copy or move onto an existing target without REPLACE_EXISTING: FileAlreadyExistsException. */
    public static void reportAlreadyExists(Object source, Object target) {
        // sneakyThrowAlreadyExists never returns, and its RuntimeException return type only lets
        // the call follow throw. A null source or target fails with NullPointerException from
        // toString before anything is thrown.
        throw ErrorReporter.<RuntimeException>sneakyThrowAlreadyExists(
                new java8.nio.file.FileAlreadyExistsException(source.toString(), target.toString(), null));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrowAlreadyExists(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
