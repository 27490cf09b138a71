package unnamed;

import java8.nio.file.spi.FileSystemProvider;

/**
 * The file system providers that FileSystemAdapter adapts (TransformFunction case 12).
 */
public abstract class ProviderBase extends FileSystemProvider {
}
