// Stands in for Bouncy Castle's SP80090DRBG.
package unnamed;

/**
 * Declares none of SP80090DRBG's getBlockSize, generate or reseed.
 */
public interface RandomBitGenerator {
}
