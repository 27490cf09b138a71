// Stands in for dav4jvm's Error: a WebDAV error condition named by an XML element.
package unnamed;

public final class ErrorStatus {
    public final XmlName name;

    public ErrorStatus(XmlName name) {
        this.name = name;
    }
}
