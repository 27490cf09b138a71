/*
 * Converts a file's last-modified FileTime into an Instant, keeping whatever precision the
 * attributes report.
 */
package unnamed;

import java.time.Instant;
import java8.nio.file.attribute.BasicFileAttributes;

/**
 * Helpers over file attributes.
 */
public abstract class FileAttributeUtils {
    public static Instant lastModifiedInstant(BasicFileAttributes attributes) {
        return attributes.lastModifiedTime().toInstant();
    }
}
