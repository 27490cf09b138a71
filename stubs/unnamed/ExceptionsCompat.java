// Stands in for kotlin-stdlib's ExceptionsKt.addSuppressed, as a static call.
package unnamed;

public final class ExceptionsCompat {
    private ExceptionsCompat() {
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
