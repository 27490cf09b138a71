// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPrivateKeyParameters built from SK and PK (that constructor is package-private).
package unnamed;

import org.bouncycastle.util.Arrays;

public class SeedStageTwo extends KeyBase {
    public final SeedPair secretKey;
    public final FileId publicKey;

    public SeedStageTwo(GeneratorParams params, SeedPair secretKey, FileId publicKey) {
        super(params, true);
        this.secretKey = secretKey;
        this.publicKey = publicKey;
    }

    public byte[] getEncoded() {
        return Arrays.concatenate(secretKey.seed, secretKey.prf, publicKey.seed, publicKey.root);
    }
}
