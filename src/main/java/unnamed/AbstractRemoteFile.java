package unnamed;

/**
 * Declares nothing of its own; it only extends ByteUtils.
 */
public abstract class AbstractRemoteFile extends ByteUtils {}
