// Stands in for the marker interface that the app's file system providers implement (the path API library).
package unnamed;

public interface FileSystemProviderContract {
}
