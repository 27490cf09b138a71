/*
 * Holds a PKCS#12 PFX structure and converts it to and from ASN.1. getInstance parses a sequence
 * of version, authSafe ContentInfo and optional MAC data into the public fields, unpacking the MAC
 * block by hand into MacInfo and DigestEntry. toASN1Primitive writes the same fields back as a BER
 * sequence with version 3.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import java.math.BigInteger;
import java.util.Enumeration;

public final class PfxPdu extends ASN1Object implements PKCSObjectIdentifiers {

    public MacInfo macData;
    public ContentInfo authSafe;

    /**
     * Null input gives null; a version other than 3 goes to Checks.fail, and null is returned if
     * that call returns.
     */
    public static PfxPdu getInstance(final ASN1Primitive obj) {

        if (null != obj) {

            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            PfxPdu pfxPdu = new PfxPdu();

            pfxPdu.macData = null;
            // The version is checked before any other element is read, so a wrong version never
            // touches authSafe or the MAC block.
            if (ASN1Integer.getInstance(seq.getObjectAt(0)).hasValue(3)) {

                pfxPdu.authSafe = ContentInfo.getInstance(seq.getObjectAt(1));
                // The MAC block is the optional third element; with only two elements macData
                // stays null.
                if (seq.size() == 3) {
                    ASN1Encodable element = seq.getObjectAt(2);
                    MacInfo macInfo = null;
                    // An element already decoded as MacInfo is reused; otherwise it is read as a
                    // sequence of digest info, salt octets and an optional iteration count.
                    if (element instanceof MacInfo) {
                        macInfo = (MacInfo) element;
                    } else if (element != null) {
                        ASN1Sequence macSeq = ASN1Sequence.getInstance(element);
                        macInfo = new MacInfo();
                        ASN1Encodable digestElement = macSeq.getObjectAt(0);
                        DigestEntry digestEntry = null;
                        if (digestElement instanceof DigestEntry) {
                            digestEntry = (DigestEntry) digestElement;
                        } else if (digestElement != null) {
                            ASN1Sequence digestSeq = ASN1Sequence.getInstance(digestElement);
                            digestEntry = new DigestEntry();
                            // Read positionally, algorithm identifier first and then digest
                            // octets; any further elements are ignored.
                            Enumeration objects = digestSeq.getObjects();
                            digestEntry.algorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
                            digestEntry.digest = ASN1OctetString.getInstance(objects.nextElement()).getOctets();
                        }
                        macInfo.digestInfo = digestEntry;
                        macInfo.salt = ByteArrays.clone(ASN1OctetString.getInstance(macSeq.getObjectAt(1)).getOctets());
                        // The iteration count is optional and falls back to the default.
                        BigInteger iterations = macSeq.size() == 3
                                ? ASN1Integer.getInstance(macSeq.getObjectAt(2)).getValue()
                                : MacInfo.DEFAULT_ITERATIONS;
                        macInfo.iterations = iterations;
                    }
                    pfxPdu.macData = macInfo;
                }

                return pfxPdu;
            }
            Checks.fail("wrong version for PFX PDU");
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {

        // Capacity 3 covers version, authSafe and the optional MAC block.
        ASN1EncodableVector seq = new ASN1EncodableVector(3);

        // Written in the same order getInstance reads: version, authSafe, then macData only when
        // present.
        seq.add(new ASN1Integer(3L));
        seq.add(authSafe);

        if (macData != null)
            seq.add(macData);

        return new BERSequence(seq);
    }
}
