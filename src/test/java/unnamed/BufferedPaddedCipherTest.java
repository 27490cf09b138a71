/*
 * Checks BufferedPaddedCipher over an AES BlockEngine. Encrypt-then-decrypt must return the input
 * for empty, short and block-aligned sizes. A block whose padding bytes disagree must be refused
 * with the "pad block corrupted" message.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;

/** PKCS#7 padding (AppFactory kind 24) through BufferedPaddedCipher over AES. */
public class BufferedPaddedCipherTest {
    /**
     * One 16-byte key, so AES-128, shared by both directions and by the hand-made ciphertext in
     * corruptedPadIsRefused.
     */
    private static final byte[] KEY = new byte[16];

    /**
     * Lets a Bouncy Castle KeyParameter be passed where init expects a CipherSetup.
     */
    static final class KeySetup extends KeyParameter implements CipherSetup {
        KeySetup(byte[] key) {
            super(key);
        }
    }

    /**
     * Sizes the buffer with getOutputSize, appends the doFinal output after the processBytes
     * output, then trims to the real length. On decryption getOutputSize counts the padding that
     * doFinal removes.
     */
    private static byte[] run(boolean encrypt, byte[] input) throws InvalidCipherTextException {
        BufferedPaddedCipher cipher = new BufferedPaddedCipher(new BlockEngine(AESEngine.newInstance()));
        cipher.init(encrypt, new KeySetup(KEY));
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, out, 0);
        length += cipher.doFinal(out, length);
        return Arrays.copyOf(out, length);
    }

    @Test
    public void encryptThenDecryptGivesTheInput() throws Exception {
        for (int size : new int[] {0, 15, 16}) {
            byte[] input = new byte[size];
            for (int i = 0; i < size; i++) {
                input[i] = (byte) (i + 1);
            }
            byte[] encrypted = run(true, input);
            // A whole block of padding follows an aligned input.
            assertEquals(size / 16 * 16 + 16, encrypted.length);
            assertArrayEquals(input, run(false, encrypted));
        }
    }

    @Test
    public void corruptedPadIsRefused() throws Exception {
        // After decryption the last byte 2 claims two pad bytes of value 2, but the byte before it
        // is 3. Raw AES encryption of this block therefore yields a ciphertext whose padding must
        // fail the check.
        byte[] block = new byte[16];
        block[14] = 3;
        block[15] = 2;
        byte[] encrypted = new byte[16];
        BlockCipher aes = AESEngine.newInstance();
        aes.init(true, new KeyParameter(KEY));
        aes.processBlock(block, 0, encrypted, 0);
        try {
            run(false, encrypted);
            fail("corrupted pad accepted");
        } catch (InvalidCipherTextException e) {
            assertEquals("pad block corrupted", e.getMessage());
        }
    }
}
