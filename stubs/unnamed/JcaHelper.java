// Stands in for org.bouncycastle.jcajce.util.JcaJceHelper: JCA objects from one provider.
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * No method here declares the NoSuchProviderException that Bouncy Castle's JcaJceHelper methods
 * throw, and createCertificateFactory declares no CertificateException either.
 */
public interface JcaHelper {
    Mac createMac(String algorithm) throws NoSuchAlgorithmException;

    Signature createSignature(String algorithm) throws NoSuchAlgorithmException;

    MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException;

    SecureRandom createSecureRandom() throws NoSuchAlgorithmException;

    CertificateFactory createCertificateFactory(String type);

    Cipher createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;

    AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException;

    SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException;

    KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException;
}
