// Stands in for java8.nio.file.attribute.BasicFileAttributes (the java.nio.file backport), under the name its callers use.
package unnamed;

public interface FileSource {
    long size();

    boolean isRegularFile();

    boolean isDirectory();

    Object fileKey();
}
