package unnamed;

import org.bouncycastle.crypto.KEMParameters;

/**
 * ML-KEM variant description used to derive {@link MlKemKeyPairSpec} instances.
 * <p>
 * Each constant corresponds to one of the ML-KEM parameter sets (512, 768, or 1024) and stores its name and
 * variant code.
 */
public final class MlKemVariant implements KEMParameters {
  /**
   * ML-KEM-512 variant descriptor.
   */
  public static final MlKemVariant ML_KEM_512 = new MlKemVariant("ML-KEM-512", 2);

  /**
   * ML-KEM-768 variant descriptor.
   */
  public static final MlKemVariant ML_KEM_768 = new MlKemVariant("ML-KEM-768", 3);

  /**
   * ML-KEM-1024 variant descriptor.
   */
  public static final MlKemVariant ML_KEM_1024 = new MlKemVariant("ML-KEM-1024", 4);

  public final String name;
  /**
   * Passed unchanged to MlKemKeyPairSpec: 2, 3 and 4 for the 512, 768 and 1024 variants.
   */
  public final int code;

  public MlKemVariant(String name, int code) {
    this.name = name;
    this.code = code;
  }

  /**
   * Creates a new key pair specification representing this variant.
   *
   * @return a fresh {@link MlKemKeyPairSpec} using this variant
   */
  public MlKemKeyPairSpec createSpec() {
    // Each call builds a new spec; nothing is cached.
    return new MlKemKeyPairSpec(code);
  }

}
