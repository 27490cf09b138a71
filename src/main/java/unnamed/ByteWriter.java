package unnamed;

/**
 * Receives one whole byte array per write call.
 */
public interface ByteWriter {
    void write(byte[] bArr);
}
