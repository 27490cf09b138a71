// Stands in for org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator under the member names its implementor uses.
package unnamed;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;

public interface Generator {
    void initialize(KeyGenerationParameters parameters);

    AsymmetricCipherKeyPair generate();
}
