// Stands in for java8.nio.file.AccessMode (the java.nio.file backport).
package java8.nio.file;

public enum AccessMode {
    READ,
    WRITE,
    EXECUTE
}
