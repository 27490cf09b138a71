/*
 * An immutable wrapper around one ProviderBase, set once in the constructor.
 */
package unnamed;

/**
 * Adapts a ProviderBase (TransformFunction case 12).
 */
public final class FileSystemAdapter {
    public final ProviderBase provider;

    public FileSystemAdapter(ProviderBase provider) {
        this.provider = provider;
    }
}
