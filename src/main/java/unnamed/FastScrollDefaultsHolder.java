/*
 * Unrelated static helpers: a text style for the fast scroller popup, a close-with-suppression
 * step like try-with-resources, a null check, and two Bouncy Castle wrappers. closeFinally is
 * meant to run in a finally block with the failure already in flight, or with null when there is
 * none.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class FastScrollDefaultsHolder {
    /** The fast scroller's default popup style (AndroidFastScroll's PopupStyles.DEFAULT): large centred text. */
    public static final java.util.function.Consumer<android.widget.TextView> DEFAULT_STYLE = popup -> {
        popup.setGravity(android.view.Gravity.CENTER);
        popup.setIncludeFontPadding(false);
        popup.setSingleLine(true);
        // The size is in scaled pixels, so the popup text follows the user's font-size setting.
        popup.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 32);
    };

    /** Closes the resource; a failure of close is added to cause as suppressed, or thrown when there is no cause. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        // A null resource is allowed and does nothing, as with try-with-resources.
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            // With no earlier failure, the close failure is thrown as is, even when checked.
            // Otherwise it is attached to cause and the method returns, leaving the caller to
            // throw cause.
            if (cause == null) {
                FastScrollDefaultsHolder.<RuntimeException>rethrow(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Checks that the value is not null, with the given message. */
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** The digest's algorithm name without dashes (Bouncy Castle's DigestFactory.getSimplifiedName), e.g. SHA512. */
    public static String digestName(org.bouncycastle.crypto.Digest digest) {
        // Every dash is removed, not only the first; for example SHA-512 becomes SHA512.
        return digest.getAlgorithmName().replace("-", "");
    }

    /** Bouncy Castle's Interleave.expand64To128: spreads the bits of count words of x into the even bits of z. */
    public static void interleave(int count, long[] x, long[] z) {
        // Reads count 64-bit words of x from index 0 and writes 2×count words into z from index 0,
        // so z needs at least twice count words.
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, count, z, 0);
    }
}
