// Stands in for java8.nio.file.AccessMode (the java.nio.file backport), under the name its callers use.
package unnamed;

public enum PathAccessMode {
    READ,
    WRITE,
    EXECUTE
}
