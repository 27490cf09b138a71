// Stands in for java8.nio.file.attribute.FileAttribute (the java.nio.file backport), under the name its callers use.
package unnamed;

public interface FileAttributeSpec {
    String name();

    Object value();
}
