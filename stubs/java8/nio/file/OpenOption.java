// Stands in for java8.nio.file.OpenOption (the java.nio.file backport).
package java8.nio.file;

public interface OpenOption {
}
