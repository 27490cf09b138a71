/*
 * A plain enum with no fields; its ordinals follow the declaration order below.
 */
package unnamed;

/**
 * The type of a file, as a file list shows it.
 */
public enum FileType {
    DIRECTORY,
    CHARACTER_DEVICE,
    BLOCK_DEVICE,
    REGULAR_FILE,
    FIFO,
    SYMBOLIC_LINK,
    SOCKET,
    OTHER,
    UNKNOWN
}
