// Stands in for coil's SourceResult: the fetched source with its MIME type.
package unnamed;

public final class SourceResult {
    public final ImageSourceData data;
    public final String mimeType;

    /**
     * Lacks the dataSource that coil's SourceResult also carries.
     */
    public SourceResult(ImageSourceData data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
    }
}
