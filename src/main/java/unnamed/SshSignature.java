/*
 * Base for SSH signature algorithms: it pairs a java.security.Signature with an SSH algorithm name
 * and leaves sign and verify to subclasses. The helpers set the signature up for verification and
 * feed it data, logging checked security exceptions through Checks.logError instead of throwing
 * them. readKeyData checks the algorithm name at the start of an SSH-encoded key blob and returns
 * the bytes that follow.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.common.SSHRuntimeException;

public abstract class SshSignature {
    public final String algorithm;
    public final Signature signature;
    public SshSignature(final String signatureAlgorithm, final String algorithm) {
        try {
            this.signature = SignatureProvider.getInstance(signatureAlgorithm);
            this.algorithm = algorithm;
        }
        catch (GeneralSecurityException ex) {
            Checks.logError(ex.getMessage(), ex);
            throw null;
        }
    }

    public static byte[] readKeyData(final String keyType, final byte[] array) {
        // Reads a UTF-8 name string first; if it equals keyType the remaining bytes are returned,
        // otherwise SSHRuntimeException is thrown naming both the expected and the actual
        // algorithm.
        final SshReader sshReader = new SshReaderImpl(true, array);
        try {
            final String string = sshReader.readString(StandardCharsets.UTF_8);
            if (keyType.equals(string)) {
                return sshReader.readRemaining();
            }
            throw new SSHRuntimeException("Expected '" + keyType + "' key algorithm, but got: " + string);
        }
        catch (Buffer.BufferException ex) {
            Checks.logError(ex.getMessage(), ex);
            // A truncated or malformed blob is logged and yields null, so callers must handle a
            // null result.
            return null;
        }
    }

    public void initVerify(final PublicKey publicKey) {
        try {
            this.signature.initVerify(publicKey);
        }
        catch (InvalidKeyException ex) {
            Checks.logError(ex.getMessage(), ex);
        }
    }

    public abstract byte[] sign(final byte[] data);

    public final void updateSignature(final int n, final byte[] array) {
        try {
            // Only the first n bytes of array, from offset 0, are fed to the signature; n must lie
            // within 0..array.length.
            this.signature.update(array, 0, n);
        }
        catch (SignatureException ex) {
            Checks.logError(ex.getMessage(), ex);
        }
    }

    public SshSignature(final Signature signature, final String algorithm) {
        this.signature = signature;
        this.algorithm = algorithm;
    }

    public abstract boolean verify(final byte[] signatureData);
}
