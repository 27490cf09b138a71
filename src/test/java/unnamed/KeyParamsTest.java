/*
 * Compares the key classes with Bouncy Castle's own. DH public values and Ed25519 encodings must
 * be accepted or refused exactly as the library does. KeyFactoryAdapter must rebuild keys from
 * their PKCS#8 and SubjectPublicKeyInfo encodings, and the ML-KEM spec and variant types must copy
 * and name their parameters. SphincsPlusKeyGenerator must yield the library's key pair when both
 * see the same random bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.agreement.DHStandardGroups;
import org.bouncycastle.crypto.generators.DHKeyPairGenerator;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.jcajce.spec.MLKEMParameterSpec;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.ntru.NTRUKeyPairGenerator;
import org.bouncycastle.pqc.crypto.ntru.NTRUParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusKeyGenerationParameters;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusKeyPairGenerator;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusParameters;
import org.bouncycastle.pqc.legacy.sphincsplus.SPHINCSPlusPrivateKeyParameters;
import org.junit.Test;

public class KeyParamsTest {
    /**
     * True when Bouncy Castle's DHPublicKeyParameters takes y for these parameters, false when it
     * throws IllegalArgumentException.
     */
    private static boolean bcAccepts(BigInteger y, DHParameters params) {
        try {
            new DHPublicKeyParameters(y, params);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Puts the same question to DhPublicKey. Any exception other than IllegalArgumentException
     * fails the test instead of counting as a refusal.
     */
    private static boolean accepts(BigInteger y, DHParameters params) {
        try {
            new DhPublicKey(y, params);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void dhPublicKeyValidation() {
        // A key generated in this 2048-bit finite-field group gives a y that must be accepted and
        // kept as publicValue.
        DHParameters params = DHStandardGroups.rfc7919_ffdhe2048;
        DHKeyPairGenerator generator = new DHKeyPairGenerator();
        generator.init(new DHKeyGenerationParameters(new SecureRandom(), params));
        BigInteger y = ((DHPublicKeyParameters) generator.generateKeyPair().getPublic()).getY();
        assertEquals(y, new DhPublicKey(y, params).publicValue);
        assertFalse(accepts(BigInteger.ONE, params));
        // The safe-prime subgroup test (a Jacobi symbol) agrees with bcprov's.
        for (int i = 2; i < 12; i++) {
            BigInteger candidate = BigInteger.valueOf(i);
            assertEquals("y = " + i, bcAccepts(candidate, params), accepts(candidate, params));
        }
    }

    @Test
    public void ed25519PublicKeyDecodesAndEncodes() {
        // A fresh random key gives a valid encoding, which must survive decoding and re-encoding
        // unchanged.
        byte[] pk = new Ed25519PrivateKeyParameters(new SecureRandom()).generatePublicKey().getEncoded();
        assertArrayEquals(pk, new Ed25519PublicKey(pk).getEncoded());
        // Eight 32-byte encodings that differ only in their first byte, from 0 to 7.
        for (int i = 0; i < 8; i++) {
            byte[] encoded = new byte[32];
            encoded[0] = (byte) i;
            boolean bc;
            try {
                new Ed25519PublicKeyParameters(encoded);
                bc = true;
            } catch (IllegalArgumentException e) {
                bc = false;
            }
            boolean ours;
            try {
                // Counts as accepted only when construction succeeds and getEncoded returns the
                // input bytes.
                ours = java.util.Arrays.equals(encoded, new Ed25519PublicKey(encoded).getEncoded());
            } catch (IllegalArgumentException e) {
                ours = false;
            }
            assertEquals("y = " + i, bc, ours);
        }
        try {
            // A 31-byte input is refused with IllegalArgumentException.
            new Ed25519PublicKey(new byte[31]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void keyFactoryAdapterMakesAndReadsKeys() throws Exception {
        NTRUKeyPairGenerator generator = new NTRUKeyPairGenerator();
        // The library's NTRU pair supplies the encodings for the adapter to rebuild keys from.
        generator.init(new NTRUKeyGenerationParameters(new SecureRandom(), NTRUParameters.ntruhps2048509));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        PrivateKeyInfo info = PrivateKeyInfoFactory.createPrivateKeyInfo(pair.getPrivate());
        KeyFactoryAdapter factory = new KeyFactoryAdapter();

        // The rebuilt private key re-encodes to exactly the PKCS#8 bytes it came from, and its key
        // spec carries the same bytes.
        PrivateKey privateKey = factory.generatePrivate(info);
        assertArrayEquals(info.getEncoded(), privateKey.getEncoded());
        PKCS8EncodedKeySpec spec = (PKCS8EncodedKeySpec) factory.engineGetKeySpec(privateKey, PKCS8EncodedKeySpec.class);
        assertArrayEquals(info.getEncoded(), spec.getEncoded());
        // Translating a key the adapter made returns that same object.
        assertSame(privateKey, factory.engineTranslateKey(privateKey));

        byte[] publicInfo = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic()).getEncoded();
        PublicKey publicKey = factory.generatePublic(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(publicInfo));
        assertArrayEquals(publicInfo, publicKey.getEncoded());
        try {
            // A public key has no PKCS#8 form, so asking for one throws InvalidKeySpecException,
            // whose message is checked below.
            factory.engineGetKeySpec(publicKey, PKCS8EncodedKeySpec.class);
            fail();
        } catch (InvalidKeySpecException expected) {
            assertTrue(expected.getMessage().startsWith("Unknown key specification"));
        }
    }

    @Test
    public void mlKemSpecsAndVariants() {
        byte[] seed = new byte[64];
        MLKEMPrivateKeySpec seeded = new MLKEMPrivateKeySpec(MLKEMParameterSpec.ml_kem_768, seed);
        // Changing the caller's array after construction leaves keyBytes alone, so the spec holds
        // its own copy of the seed.
        seed[0] = 1;
        assertTrue(seeded.seeded);
        assertEquals(0, seeded.keyBytes[0]);
        // The two-array constructor marks the spec as not seeded.
        assertFalse(new MLKEMPrivateKeySpec(MLKEMParameterSpec.ml_kem_768, new byte[3], new byte[4]).seeded);
        try {
            // A seed must be 64 bytes, and 63 is refused.
            new MLKEMPrivateKeySpec(MLKEMParameterSpec.ml_kem_768, new byte[63]);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        MlKemKeyPairSpec spec = MlKemVariant.ML_KEM_768.createSpec();
        assertEquals(MlKemVariant.ML_KEM_768.name, spec.parameters.getName());
        assertEquals(MlKemVariant.ML_KEM_1024.name, MlKemVariant.ML_KEM_1024.createSpec().parameters.getName());
        // Each call to createSpec builds a new spec.
        assertNotSame(spec, MlKemVariant.ML_KEM_768.createSpec());
    }

    @Test
    public void randomSeedGeneratorMakesTheSphincsPlusKeysOfItsSeeds() {
        SphincsPlusKeyGenerator generator = new SphincsPlusKeyGenerator();
        generator.initialize(new ParamsBuffer(new SecureRandom(new byte[] {1}), new GeneratorParams(SPHINCSPlusParameters.sha2_128f)));
        final SecureRandom source = new SecureRandom();
        final byte[][] draws = new byte[3][];
        // Assigned after initialize, so generate draws from this recorder. It passes on real
        // random bytes and keeps a copy of each draw in order, with room for three.
        generator.random = new SecureRandom() {
            int next;

            @Override
            public void nextBytes(byte[] bytes) {
                source.nextBytes(bytes);
                draws[next++] = bytes.clone();
            }
        };
        AsymmetricCipherKeyPair pair = generator.generate();

        SPHINCSPlusKeyPairGenerator bc = new SPHINCSPlusKeyPairGenerator();
        // The library's generator replays the recorded draws in the same order, copying each into
        // the requested array. Both generators therefore start from identical randomness.
        bc.init(new SPHINCSPlusKeyGenerationParameters(new SecureRandom() {
            int next;

            @Override
            public void nextBytes(byte[] bytes) {
                System.arraycopy(draws[next++], 0, bytes, 0, bytes.length);
            }
        }, SPHINCSPlusParameters.sha2_128f));
        SPHINCSPlusPrivateKeyParameters expected = (SPHINCSPlusPrivateKeyParameters) bc.generateKeyPair().getPrivate();
        assertArrayEquals(expected.getEncodedPublicKey(), ((SphincsPlusPublicKeyParams) pair.getPublic()).getEncoded());
        SphincsPlusPrivateKeyParams secret = (SphincsPlusPrivateKeyParams) pair.getPrivate();
        // Seeds are 16 bytes long for sha2_128f.
        assertEquals(16, secret.secretKey.seed.length);
        assertArrayEquals(expected.getSeed(), secret.secretKey.seed);
        assertArrayEquals(expected.getRoot(), secret.publicKey.root);
    }
}
