// Stands in for java8.nio.file.StandardCopyOption (the java.nio.file backport), under the name its callers use.
package unnamed;

public enum CopyFlag implements PathCopyOption {
    REPLACE_EXISTING,
    COPY_ATTRIBUTES,
    ATOMIC_MOVE
}
