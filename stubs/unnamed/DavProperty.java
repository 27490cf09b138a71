// Stands in for dav4jvm's Property: a WebDAV property read from a response.
package unnamed;

public interface DavProperty {
}
