// Stands in for java8.nio.file.attribute.FileTime (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DateConverter {
    private final long value;
    private final TimeUnit unit;

    public DateConverter(long value, TimeUnit unit, Object instant) {
        this.value = value;
        this.unit = unit;
    }

    public long toMillis() {
        return unit.toMillis(value);
    }
}
