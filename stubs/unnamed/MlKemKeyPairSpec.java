// Stands in for Bouncy Castle's MLKEMEngine (package-private), made from the module rank k: bcprov's ML-KEM parameter set of that rank.
package unnamed;

import org.bouncycastle.crypto.params.MLKEMParameters;

public class MlKemKeyPairSpec {
    public final int k;
    public final MLKEMParameters parameters;

    public MlKemKeyPairSpec(int k) {
        this.k = k;
        // Any rank but 2 or 3 gives ML-KEM-1024 here, while MLKEMEngine throws for ranks other
        // than 2, 3 and 4.
        this.parameters = k == 2 ? MLKEMParameters.ml_kem_512 : k == 3 ? MLKEMParameters.ml_kem_768 : MLKEMParameters.ml_kem_1024;
    }
}
