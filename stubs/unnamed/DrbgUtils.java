// Stands in for Bouncy Castle's prng.drbg.Utils (package-private): security strengths and the SP 800-90A Hash_df.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.crypto.Digest;

public abstract class DrbgUtils {
    public static final Map MAX_SECURITY_STRENGTHS = new HashMap();

    static {
        MAX_SECURITY_STRENGTHS.put("SHA-1", 128);
        MAX_SECURITY_STRENGTHS.put("SHA-224", 192);
        MAX_SECURITY_STRENGTHS.put("SHA-256", 256);
        MAX_SECURITY_STRENGTHS.put("SHA-384", 256);
        MAX_SECURITY_STRENGTHS.put("SHA-512", 256);
        MAX_SECURITY_STRENGTHS.put("SHA-512/224", 192);
        MAX_SECURITY_STRENGTHS.put("SHA-512/256", 256);
    }

    /** Hash_df (SP 800-90A 10.3.1): seedLength bits from hashing counter, seedLength and the input. */
    public static byte[] hashDerive(Digest digest, byte[] seedMaterial, int seedLength) {
        byte[] temp = new byte[(seedLength + 7) / 8];
        int len = temp.length / digest.getDigestSize();
        int counter = 1;
        byte[] dig = new byte[digest.getDigestSize()];
        for (int i = 0; i <= len; i++) {
            digest.update((byte) counter);
            digest.update((byte) (seedLength >> 24));
            digest.update((byte) (seedLength >> 16));
            digest.update((byte) (seedLength >> 8));
            digest.update((byte) seedLength);
            digest.update(seedMaterial, 0, seedMaterial.length);
            digest.doFinal(dig, 0);
            int bytesToCopy = Math.min(temp.length - i * dig.length, dig.length);
            System.arraycopy(dig, 0, temp, i * dig.length, bytesToCopy);
            counter++;
        }
        if (seedLength % 8 != 0) {
            int shift = 8 - (seedLength % 8);
            int carry = 0;
            for (int i = 0; i != temp.length; i++) {
                int b = temp[i] & 0xff;
                temp[i] = (byte) ((b >>> shift) | (carry << (8 - shift)));
                carry = b;
            }
        }
        return temp;
    }
}
