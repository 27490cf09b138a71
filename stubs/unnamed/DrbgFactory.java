// Stands in for Bouncy Castle's DRBGProvider: builds a DRBG over an entropy source.
package unnamed;

public interface DrbgFactory {
    RandomBitGenerator generateSeed(EntropySupplier entropySource);

    String getAlgorithm();
}
