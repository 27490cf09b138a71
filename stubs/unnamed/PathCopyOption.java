// Stands in for java8.nio.file.CopyOption (the java.nio.file backport), under the name its callers use.
package unnamed;

public interface PathCopyOption {
}
