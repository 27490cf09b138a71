package unnamed;

import java.time.Instant;

/**
 * Helpers over file attributes.
 */
public abstract class FileAttributeUtils {
    public static Instant lastModifiedInstant(FileSource attributes) {
        return attributes.lastModifiedTime().toInstant();
    }
}
