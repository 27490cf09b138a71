/*
 * Decodes a SPHINCS+ public key by checking the input length against the parameter set's byte
 * length and splitting it into two halves. On a wrong length, Checks.fail reports the error, and
 * the throw after it ends that path so the final field need not be assigned.
 */
package unnamed;

public final class SphincsPlusEncodedPublicKey extends KeyBase
{
    public final SphincsPlusPublicKey publicKey;
    
    public SphincsPlusEncodedPublicKey(final GeneratorParams params, final byte[] input) {
        super(params, false);
        final int size = params.spec.byteLength();
        final int length = input.length;
        final int n = size * 2;
        // Input must be exactly the public seed and the root: for a 32-byte hash, 64 bytes, with the first
        // half as the seed and the second as the root.
        if (length == n) {
            this.publicKey = new SphincsPlusPublicKey(Hashes.fromBytes(input, 0, size), Hashes.fromBytes(input, size, n));
            return;
        }
        Checks.fail("public key encoding does not match parameters");
        throw null;
    }
}
