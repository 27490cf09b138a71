// Stands in for java8.nio.file.attribute.FileTime (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class DateConverter {
    private final Instant instant;

    /** A time of value units since the epoch, or the instant when one is given. */
    public DateConverter(long value, TimeUnit unit, Object instant) {
        this.instant = instant instanceof Instant ? (Instant) instant : Instant.ofEpochMilli(unit.toMillis(value));
    }

    public static DateConverter from(Instant instant) {
        return new DateConverter(0, null, instant);
    }

    public Instant toInstant() {
        return instant;
    }

    public long toMillis() {
        return instant.toEpochMilli();
    }
}
