/*
 * Validates a Diffie-Hellman public value y against its parameters before storing it. y must lie
 * in [2, p - 2]. When a subgroup order q is present, a safe prime p = 2q + 1 is checked through
 * the Jacobi symbol of y modulo p, and any other q by testing y^q mod p == 1. Equality and hashing
 * combine y with the inherited parameters.
 */
package unnamed;

import org.bouncycastle.crypto.params.DHKeyParameters;
import org.bouncycastle.crypto.params.DHParameters;
import java.math.BigInteger;

public final class DhPublicKey extends DHKeyParameters {
	public static final BigInteger ONE = BigInteger.valueOf(1L);
	public static final BigInteger TWO = BigInteger.valueOf(2L);
	public final BigInteger publicValue;

	public DhPublicKey(BigInteger publicValue, DHParameters params) {
		super(false, params);
		if (publicValue == null) {
			NullCheck.fail("y value cannot be null");
			throw null;
		}
		BigInteger p = params.getP();
		if (publicValue.compareTo(TWO) < 0 || publicValue.compareTo(p.subtract(TWO)) > 0) {
			Checks.fail("invalid DH public key");
			throw null;
		}
		BigInteger order = params.getQ();
		if (order != null) {
			// e.g. p = 23, q = 11: 23 is odd, has five bits to q's four, and 23 >> 1 = 11.
			if (p.testBit(0) && p.bitLength() - 1 == order.bitLength() && p.shiftRight(1).equals(order)) {
				// Safe prime: y must have Legendre symbol 1 modulo p
				int bitLength = p.bitLength();
				// a and b hold y and p as little-endian int words; bit 1 of sign tracks the sign
				// of the symbol.
				int[] a = ArrayUtils.fromBigInteger(bitLength, publicValue);
				int[] b = ArrayUtils.fromBigInteger(bitLength, p);
				int len = b.length;
				int sign = 0;
				while (true) {
					int low = a[0];
					int cmp = -1;
					if (low == 0) {
						// shift a right by one whole word
						int carry = 0;
						int k = len;
						while (--k >= 0) {
							int next = a[k];
							a[k] = carry;
							carry = next;
						}
						continue;
					}
					int zeros = Integer.numberOfTrailingZeros(low);
					if (zeros > 0) {
						int carry = 0;
						int k = len;
						while (--k >= 0) {
							int next = a[k];
							a[k] = carry << -zeros | next >>> zeros;
							carry = next;
						}
						int bLow = b[0];
						// An odd count of twos flips the sign when b mod 8 is 3 or 5, the cases
						// where bits 1 and 2 of b differ; e.g. b = 11 gives 11 ^ 5 = 14, which has
						// bit 1 set.
						sign ^= zeros << 1 & (bLow ^ bLow >>> 1);
					}
					// unsigned comparison of a and b
					int k = len - 1;
					while (true) {
						if (k < 0) {
							cmp = 0;
							break;
						}
						int av = a[k] ^ 0x80000000;
						int bv = 0x80000000 ^ b[k];
						if (av < bv) {
							break;
						}
						if (av > bv) {
							cmp = 1;
							break;
						}
						k--;
					}
					if (cmp == 0) {
						// When a equals b, a b of one gives symbol 1 or -1 from bit 1 of sign; any
						// larger shared value gives 0 and fails.
						if (1 == (ArrayUtils.isOne(b, len) ? 1 - (sign & 2) : 0)) {
							this.publicValue = publicValue;
							return;
						}
						break;
					}
					if (cmp < 0) {
						// Swapping two odd values flips the sign when both are 3 mod 4, which bit
						// 1 of a[0] & b[0] captures.
						sign ^= a[0] & b[0];
						int[] swap = a;
						a = b;
						b = swap;
					}
					while (true) {
						int last = len - 1;
						if (a[last] != 0) {
							break;
						}
						len = last;
					}
					ArrayUtils.subtract(len, a, b, a);
				}
				Checks.fail("Y value does not appear to be in correct group");
				throw null;
			}
			if (!ONE.equals(publicValue.modPow(order, p))) {
				Checks.fail("Y value does not appear to be in correct group");
				throw null;
			}
		}

		this.publicValue = publicValue;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof DhPublicKey))
			return false;
		DhPublicKey other = (DhPublicKey) obj;
		return other.publicValue.equals(publicValue) && super.equals(obj);
	}

	@Override
	public final int hashCode() {
		return publicValue.hashCode() ^ super.hashCode();
	}
}
