package unnamed;

/**
 * The file system providers that FileSystemAdapter adapts (TransformFunction case 12).
 */
public abstract class ProviderBase extends AbstractFileSystemProvider {
}
