// Stands in for Bouncy Castle's EntropySource.
package unnamed;

public interface EntropySupplier {
    int entropySize();

    byte[] getEntropy();
}
