// Stands in for java8.nio.file.attribute.FileAttributeView (the java.nio.file backport).
package java8.nio.file.attribute;

public interface FileAttributeView {
    String name();
}
