package unnamed;

/**
 * Shared static values merged into one holder.
 */
public abstract class FileListDefaults {
    /** Kotlin's emptyList(). */
    public static final java.util.List<java.io.File> EMPTY = java.util.Collections.emptyList();
}
