// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPublicKeyParameters built from a PK (that constructor is package-private).
package unnamed;

import org.bouncycastle.util.Arrays;

public class SphincsPlusPublicKeyParams extends KeyBase {
    public final SphincsPlusPublicKey publicKey;

    public SphincsPlusPublicKeyParams(GeneratorParams params, SphincsPlusPublicKey publicKey) {
        super(params, false);
        this.publicKey = publicKey;
    }

    public byte[] getEncoded() {
        return Arrays.concatenate(publicKey.seed, publicKey.root);
    }
}
