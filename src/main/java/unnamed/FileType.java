package unnamed;

/**
 * The kind of a file, as its POSIX mode tells.
 */
public enum FileType {
    DIRECTORY,
    CHARACTER_DEVICE,
    BLOCK_DEVICE,
    REGULAR_FILE,
    FIFO,
    SYMBOLIC_LINK,
    SOCKET,
    UNKNOWN
}
