// Stands in for java8.nio.file.attribute.BasicFileAttributes (the java.nio.file backport).
package java8.nio.file.attribute;

import java.nio.file.attribute.FileTime;

public interface BasicFileAttributes {
    FileTime lastModifiedTime();

    long size();

    boolean isRegularFile();

    boolean isDirectory();

    Object fileKey();
}
