// Stands in for java8.nio.file.attribute.BasicFileAttributes (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.nio.file.attribute.FileTime;

public interface FileSource {
    FileTime lastModifiedTime();

    long size();

    boolean isRegularFile();

    boolean isDirectory();

    Object fileKey();
}
