// Stands in for java8.nio.file.attribute.FileAttributeView (the java.nio.file backport), under the name its callers use.
package unnamed;

public interface AttributeView {
    String name();
}
