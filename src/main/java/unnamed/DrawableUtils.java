/*
 * Holds an abstract locale getter and static helpers: three close helpers that keep a close
 * failure from hiding an error already in flight, a clamp, and a Bouncy Castle key-constraint
 * check.
 */
package unnamed;

import java.io.Closeable;

/**
 * Base merged from several classes; LocaleConfigReader gives the locales.
 */
public abstract class DrawableUtils {
    public abstract LocaleListCompat getLocales();

    /** Kotlin's closeFinally: closes, keeping a close failure as suppressed by the given cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        // With no pending cause, a close failure propagates as the method's own exception.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            // The original cause is still what the caller throws; the close failure only rides
            // along as suppressed.
            cause.addSuppressed(closeFailure);
        }
    }

    /** Kotlin's coerceIn. */
    public static int clamp(int value, int minimum, int maximum) {
        // coerceIn throws IllegalArgumentException when minimum exceeds maximum, and clamp(15, 0,
        // 10) gives 10.
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Kotlin's closeFinally, for callers that declare no exceptions: a close failure is thrown as it is. */
    public static void closeQuietly(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                // sneakyThrowClose never returns, so throwing its result only tells the compiler
                // that the method ends here.
                throw DrawableUtils.<RuntimeException>sneakyThrowClose(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrowClose(Throwable thrown) throws T {
        // Erased generics make the cast unchecked, so a checked exception passes through a method
        // that declares none.
        throw (T) thrown;
    }

    /** Bouncy Castle's constraint check for a signer of the given name initialised with an EC key. */
    public static void checkKey(String name, EcKey key, boolean forSigning) {
        // The security strength comes from the key's curve and the purpose from forSigning;
        // checkConstraints throws when the registrar's constraints reject them.
        org.bouncycastle.crypto.CryptoServicesRegistrar.checkConstraints(new org.bouncycastle.crypto.constraints.DefaultServiceProperties(name,
                org.bouncycastle.crypto.constraints.ConstraintUtils.bitsOfSecurityFor(key.domain.curve.curve), key,
                forSigning ? org.bouncycastle.crypto.CryptoServicePurpose.SIGNING : org.bouncycastle.crypto.CryptoServicePurpose.VERIFYING));
    }

    /** Kotlin's closeFinally for an AutoCloseable (undeclared rethrow of a close failure without a cause). */
    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause == null) {
                // As in closeQuietly, a close failure with no cause escapes unchecked, and with a
                // cause it is only added as suppressed.
                DrawableUtils.<RuntimeException>rethrowUnchecked(e);
            }
            cause.addSuppressed(e);
        }
    }

    private static <T extends Throwable> void rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
