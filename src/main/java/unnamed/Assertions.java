package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Assertions {
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Reports an error that the caller goes on without. */
    public static void reportError(Throwable error) {
        android.util.Log.e("Assertions", "Unexpected error", error);
    }
}
