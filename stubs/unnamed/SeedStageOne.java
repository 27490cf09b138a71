// Stands in for org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPublicKeyParameters built from a PK (that constructor is package-private).
package unnamed;

import org.bouncycastle.util.Arrays;

public class SeedStageOne extends KeyBase {
    public final FileId publicKey;

    public SeedStageOne(GeneratorParams params, FileId publicKey) {
        super(params, false);
        this.publicKey = publicKey;
    }

    public byte[] getEncoded() {
        return Arrays.concatenate(publicKey.seed, publicKey.root);
    }
}
