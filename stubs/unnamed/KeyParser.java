// Stands in for org.bouncycastle.crypto.KeyParser: reads a public key from a stream.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public interface KeyParser {
    AsymmetricKeyParameter readPublicKey(ByteArrayInputStream stream) throws IOException;
}
