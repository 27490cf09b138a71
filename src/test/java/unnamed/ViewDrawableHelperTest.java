/*
 * Covers two uses of ViewDrawableHelper. An instance built without arguments signs and verifies
 * with an EC key pair on secp256r1, built from Bouncy Castle's curve parameters. An instance named
 * "FtpServer" holds a PowerManager wake lock in its key field that follows setLocked. The
 * Robolectric runner supplies PowerManager, and ShadowPowerManager records the locks that are
 * created.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ViewDrawableHelperTest {
    @Test
    public void ecnrSignatureVerifiesAndRejectsAnotherMessage() {
        X9ECParameters x9 = CustomNamedCurves.getByName("secp256r1");
        EcDomain domain = new EcDomain(new EcCurve(x9.getCurve()), new EcPoint(x9.getG()), x9.getN());
        // 250 random bits plus one gives d between 1 and 2^250. That is never zero and always
        // below the order n of about 2^256, so d is a valid private key.
        BigInteger d = new BigInteger(250, new SecureRandom()).add(BigInteger.ONE);
        EcPrivateKey privateKey = new EcPrivateKey(d, domain);
        // The public point is d times the generator.
        EcPublicKey publicKey = new EcPublicKey(new PointMultiplier(0).multiply(domain.generator, d), domain);
        byte[] message = {1, 2, 3, 4, 5};

        ViewDrawableHelper signer = new ViewDrawableHelper();
        // true selects signing; RandomParams pairs the private key with the randomness each
        // signature draws.
        signer.init(true, new RandomParams(privateKey, new SecureRandom()));
        // The signature comes back as two BigIntegers, which are passed separately to
        // verifySignature.
        BigInteger[] signature = signer.generateSignature(message);

        ViewDrawableHelper verifier = new ViewDrawableHelper();
        verifier.init(false, publicKey);
        assertTrue(verifier.verifySignature(signature[0], signature[1], message));
        // Changing only the last byte, from 5 to 6, must make verification fail.
        assertFalse(verifier.verifySignature(signature[0], signature[1], new byte[]{1, 2, 3, 4, 6}));
    }

    @Test
    public void ftpServerLocksFollowTheLockedState() {
        ViewDrawableHelper locks = new ViewDrawableHelper("FtpServer");
        locks.setLocked(true);
        // After locking, the key field holds a wake lock that is held.
        assertTrue(((PowerManager.WakeLock) locks.key).isHeld());
        locks.setLocked(false);
        assertFalse(((PowerManager.WakeLock) locks.key).isHeld());
        // The most recently created wake lock is released as well.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
