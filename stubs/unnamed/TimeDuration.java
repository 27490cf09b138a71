// Stands in for kotlin.time.Duration as firebase-sessions returns it (Java cannot build the Kotlin value class); held in nanoseconds.
package unnamed;

public final class TimeDuration {
    public final long nanos;

    public TimeDuration(long nanos) {
        this.nanos = nanos;
    }
}
