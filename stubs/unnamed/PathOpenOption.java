// Stands in for java8.nio.file.OpenOption (the java.nio.file backport), under the name its callers use.
package unnamed;

public interface PathOpenOption {
}
