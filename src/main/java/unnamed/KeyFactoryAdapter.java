/*
 * A key factory for NTRU keys built on Bouncy Castle's BaseKeyFactorySpi, which is given the set
 * of accepted algorithm identifiers. Encoded key infos become PrivateKeyImpl or PublicKeyImpl
 * objects that hold NTRU parameter objects. engineGetKeySpec goes the other way, exporting private
 * keys as PKCS#8 and public keys as X.509 encodings. Only these two key classes are accepted, and
 * translation returns them unchanged.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.ntru.NTRUPublicKeyParameters;
import org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi;
import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

/**
 * A translating adapter for key data in supported key classes.
 */
public final class KeyFactoryAdapter extends BaseKeyFactorySpi {

    /**
     * The static block fills this set once with four identifiers, and every instance passes the
     * same shared set to the superclass.
     */
    public static final HashSet supportedKeys = new HashSet();

    static {
        supportedKeys.add(ObjectIdentifiers.firstKeyOid);
        supportedKeys.add(ObjectIdentifiers.secondKeyOid);
        supportedKeys.add(ObjectIdentifiers.thirdKeyOid);
        supportedKeys.add(ObjectIdentifiers.fourthKeyOid);
    }

    public KeyFactoryAdapter() {
        super(supportedKeys);
    }

    @Override
    public KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A private key can be exported only as PKCS8EncodedKeySpec or a subtype; any other spec
        // class falls through to the unknown-specification exception.
        if (key instanceof PrivateKeyImpl) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                PrivateKeyImpl privateKey = (PrivateKeyImpl) key;
                return new PKCS8EncodedKeySpec(privateKey.getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                PublicKeyImpl publicKey = (PublicKeyImpl) key;
                return new X509EncodedKeySpec(publicKey.getEncoded());
            }
        } else {
            // Keys of any other class fail here, before the spec class is checked.
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    @Override
    public Key engineTranslateKey(Key key) {
        if (key instanceof PrivateKeyImpl) {
            return key;
        } else if (key instanceof PublicKeyImpl) {
            return key;
        } else {
            // The null return is reached only if this call returns normally.
            ParsingUtil.fail("Unsupported key type");
            return null;
        }
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo info) throws IOException {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();
        // Parse failures surface as the declared IOException.
        privateKey.attributes = info.getAttributes();
        privateKey.params = (NtruPrivateKeyParams) NtruPrivateKeyFactory.createPrivateParams(info);
        return privateKey;
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo info) {
        PublicKeyImpl publicKey = new PublicKeyImpl();
        // No attributes are copied for public keys, only the parameters.
        publicKey.params = (NTRUPublicKeyParameters) KeyUtil.createPublicParams(info);
        return publicKey;
    }
}
