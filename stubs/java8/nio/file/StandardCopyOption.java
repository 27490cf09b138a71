// Stands in for java8.nio.file.StandardCopyOption (the java.nio.file backport).
package java8.nio.file;

public enum StandardCopyOption implements CopyOption {
    REPLACE_EXISTING,
    COPY_ATTRIBUTES,
    ATOMIC_MOVE
}
