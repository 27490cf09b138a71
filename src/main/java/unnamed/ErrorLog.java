/*
 * Static helpers that never return normally: each throws a fixed exception type built from its
 * arguments, except warn, which only writes an Android warning under the tag ErrorLog. Callers
 * invoke them at the point of failure, so code after such a call never runs.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ErrorLog {
    public static void fail() {
        throw new NoSuchElementException();
    }

    /** Bouncy Castle's refusal of too much input. */
    public static void fail(String message) {
        throw new org.bouncycastle.crypto.DataLengthException(message);
    }

    public static void providerMismatch(Object path) {
        // String.valueOf turns a null path into the text null instead of failing.
        throw new java8.nio.file.ProviderMismatchException(String.valueOf(path));
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void illegalState(String message, Object value) {
        // The value is appended by string concatenation, so a null value shows as the text null.
        throw new IllegalStateException(message + value);
    }

    public static void failWrongType(Object path) {
        throw new java8.nio.file.ProviderMismatchException(String.valueOf(path));
    }

    /** A warning to the log. */
    public static void warn(String message) {
        android.util.Log.w("ErrorLog", message);
    }

    /** Kotlin's error(message + value): always throws IllegalStateException. */
    public static void error(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
