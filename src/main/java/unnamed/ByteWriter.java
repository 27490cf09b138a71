package unnamed;

/**
 * Writes its bytes into an array at an offset and returns how many it wrote.
 */
public interface ByteWriter {
    int write(byte[] bytes, int offset, int length);
}
