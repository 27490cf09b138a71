package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class PfxPdu extends AsnObject implements PkcsObjectIds {

    public MacInfo authSafe;
    public PfxContent macData;

    /**
     * A null input returns null; any other input must be a sequence whose first element is the
     * version.
     */
    public static PfxPdu getInstance(final AsnPrimitive obj) {

        if (null != obj) {

            AsnSequence seq = AsnSequence.getInstance(obj);
            PfxPdu pfxPdu = new PfxPdu();

            pfxPdu.authSafe = null;
            // Only version 3 is accepted, and toPrimitive always writes 3, so its output parses
            // back.
            if (AsnInteger.getInstance(seq.getObjectAt(0)).hasValue(3)) {

                pfxPdu.macData = PfxContent.getInstance(seq.getObjectAt(1));
                // The MAC block is the optional third element; with only two elements authSafe
                // stays null.
                if (seq.size() == 3) {
                    AsnEncodable element = seq.getObjectAt(2);
                    MacInfo macInfo = null;
                    // Elements that are already decoded are reused as they are; others are parsed
                    // from their sequence form.
                    if (element instanceof MacInfo) {
                        macInfo = (MacInfo) element;
                    } else if (element != null) {
                        AsnSequence macSeq = AsnSequence.getInstance(element);
                        macInfo = new MacInfo();
                        AsnEncodable digestElement = macSeq.getObjectAt(0);
                        DigestEntry digestEntry = null;
                        if (digestElement instanceof DigestEntry) {
                            digestEntry = (DigestEntry) digestElement;
                        } else if (digestElement != null) {
                            AsnSequence digestSeq = AsnSequence.getInstance(digestElement);
                            digestEntry = new DigestEntry();
                            Enumeration objects = digestSeq.getObjects();
                            // The digest sequence is read in order: algorithm first, then the
                            // digest octets.
                            digestEntry.algorithm = AlgorithmId.getInstance(objects.nextElement());
                            digestEntry.digest = OctetString.getInstance(objects.nextElement()).octets;
                        }
                        macInfo.digestInfo = digestEntry;
                        macInfo.salt = ByteArrays.clone(OctetString.getInstance(macSeq.getObjectAt(1)).octets);
                        // The iteration count is optional and falls back to the default.
                        BigInteger iterations = macSeq.size() == 3
                                ? AsnInteger.getInstance(macSeq.getObjectAt(2)).getValue()
                                : MacInfo.DEFAULT_ITERATIONS;
                        macInfo.iterations = iterations;
                    }
                    pfxPdu.authSafe = macInfo;
                }

                return pfxPdu;
            }
            Checks.fail("wrong version for PFX PDU");
        }
        return null;
    }

    @Override
    public final AsnPrimitive toPrimitive() {

        EncodableVector seq = new EncodableVector(3);

        // Written in the same order getInstance reads: version, macData, then authSafe only when
        // present.
        seq.add(new AsnInteger(3L));
        seq.add(macData);

        if (authSafe != null)
            seq.add(authSafe);

        return new IndefiniteLengthSequence(seq);
    }
}
