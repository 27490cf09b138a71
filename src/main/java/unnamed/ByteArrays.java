package unnamed;

public abstract class ByteArrays {
    public static byte[] clone(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
