/*
 * Abstract header-carrying payload holding raw bytes; the header-only constructor leaves data
 * null.
 */
package unnamed;

public abstract class BinaryPayload extends BinaryBase {

    public byte[] data;

    public BinaryPayload(BinaryHeader header, byte[] data) {
        super(header);
        this.data = data;
    }

    public BinaryPayload(BinaryHeader header) {
        super(header);
    }
}
