// Stands in for java8.nio.file.attribute.FileTime (the java.nio.file backport).
package java8.nio.file.attribute;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class FileTime {
    private final Instant instant;

    /** A time of value units since the epoch, or the instant when one is given. */
    public FileTime(long value, TimeUnit unit, Object instant) {
        this.instant = instant instanceof Instant ? (Instant) instant : Instant.ofEpochMilli(unit.toMillis(value));
    }

    public static FileTime from(Instant instant) {
        return new FileTime(0, null, instant);
    }

    public Instant toInstant() {
        return instant;
    }

    public long toMillis() {
        return instant.toEpochMilli();
    }
}
