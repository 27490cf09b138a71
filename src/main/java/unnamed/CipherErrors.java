/*
 * One throw helper for a rejected cipher text; unlike the unchecked helpers, it declares the
 * checked InvalidCipherTextException.
 */
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class CipherErrors {
    /** Bouncy Castle's refusal of a cipher text. */
    public static void fail(String message) throws InvalidCipherTextException {
        throw new InvalidCipherTextException(message);
    }
}
