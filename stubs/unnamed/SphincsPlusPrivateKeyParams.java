// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPrivateKeyParameters built from SK and PK (that constructor is package-private).
package unnamed;

import org.bouncycastle.util.Arrays;

public class SphincsPlusPrivateKeyParams extends KeyBase {
    public final SphincsPlusSecretKey secretKey;
    public final SphincsPlusPublicKey publicKey;

    public SphincsPlusPrivateKeyParams(GeneratorParams params, SphincsPlusSecretKey secretKey, SphincsPlusPublicKey publicKey) {
        super(params, true);
        this.secretKey = secretKey;
        this.publicKey = publicKey;
    }

    public byte[] getEncoded() {
        return Arrays.concatenate(secretKey.seed, secretKey.prf, publicKey.seed, publicKey.root);
    }
}
