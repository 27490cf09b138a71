// Stands in for java8.nio.file.CopyOption (the java.nio.file backport).
package java8.nio.file;

public interface CopyOption {
}
