// Stands in for the Play-services protobuf request that a call sends as bytes.
package unnamed;

public final class DataRequest {
    private final byte[] bytes;

    public DataRequest(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
