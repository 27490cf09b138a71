// Stands in for dav4jvm's Property.Name: the namespace and local name of a WebDAV property element.
package unnamed;

import java.util.Objects;

public final class QName {
    public final String namespace;
    public final String name;

    public QName(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QName)) {
            return false;
        }
        QName that = (QName) other;
        return Objects.equals(namespace, that.namespace) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return namespace + ":" + name;
    }
}
