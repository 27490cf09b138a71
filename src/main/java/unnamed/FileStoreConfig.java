/*
 * An immutable holder of a storage's root path, which FileStoreConnector checks for access.
 */
package unnamed;

/**
 * A storage reached through a file system provider, described by its root folder.
 */
public final class FileStoreConfig {
    public final ContentUri root;

    public FileStoreConfig(ContentUri root) {
        this.root = root;
    }
}
