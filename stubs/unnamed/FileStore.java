// Stands in for java8.nio.file.FileStore (the java.nio.file backport), under the name its callers use.
package unnamed;

public abstract class FileStore {
}
