package unnamed;

import java.time.Instant;

/**
 * Shared date and time helpers merged into one holder.
 */
public abstract class DateTimes {
    public static Instant lastModifiedTime(FileSource attributes) {
        return attributes.lastModifiedTime().toInstant();
    }
}
