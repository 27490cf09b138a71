// Stands in for coil's FileFetcher.
package unnamed;

public final class FileFetcher implements FetchSource {
    public final java.io.File file;

    public FileFetcher(java.io.File file) {
        this.file = file;
    }
}
