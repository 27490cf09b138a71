// Stands in for java8.nio.file.attribute.FileAttribute (the java.nio.file backport).
package java8.nio.file.attribute;

public interface FileAttribute {
    String name();

    Object value();
}
