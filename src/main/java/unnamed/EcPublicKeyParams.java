package unnamed;

public final class EcPublicKeyParams extends KeyBase
{
    public final FileId point;
    
    public EcPublicKeyParams(final GeneratorParams params, final byte[] input) {
        super(params, false);
        final int size = params.spec.byteLength();
        final int length = input.length;
        final int n = size * 2;
        // Input must be exactly two coordinates: for a 32-byte curve, 64 bytes, with the first
        // half as x and the second as y.
        if (length == n) {
            this.point = new FileId(Hashes.fromBytes(input, 0, size), Hashes.fromBytes(input, size, n));
            return;
        }
        Checks.fail("public key encoding does not match parameters");
        throw null;
    }
}
