// Stands in for dav4jvm's Property.Name: an XML element name in its namespace.
package unnamed;

import java.util.Objects;

public final class XmlName {
    public final String namespace;
    public final String name;

    public XmlName(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof XmlName && ((XmlName) other).namespace.equals(namespace) && ((XmlName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return namespace + name;
    }
}
