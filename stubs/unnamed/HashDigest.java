// Stands in for Bouncy Castle's Digest as the Hash DRBG provider holds it.
package unnamed;

import org.bouncycastle.crypto.Digest;

public interface HashDigest extends Digest {
}
