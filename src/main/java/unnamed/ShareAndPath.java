/*
 * Pairs two final strings set once by the constructor; neither is checked, so either may be null.
 */
package unnamed;

/**
 * An SMB path split into its share name and the path inside that share.
 */
public final class ShareAndPath {
    public final String share;
    public final String path;

    public ShareAndPath(String share, String path) {
        this.share = share;
        this.path = path;
    }
}
