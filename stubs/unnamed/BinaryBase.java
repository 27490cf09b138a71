// Stands in for the unidentified library base of BinaryPayload: a payload with its header.
package unnamed;

public abstract class BinaryBase {
    public final BinaryHeader header;

    public BinaryBase(BinaryHeader header) {
        this.header = header;
    }
}
