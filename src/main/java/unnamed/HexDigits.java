/*
 * Hex digit characters, indexed by nibble value: index 10 gives A.
 */
package unnamed;

public abstract class HexDigits {
    /** Upper-case hexadecimal digits, as certificate fingerprints are written. */
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
}
