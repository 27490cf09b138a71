package unnamed;

/**
 * A null content encodes as an empty definite-length sequence instead of being rejected.
 */
public final class BerOctetContent extends AsnObject {

    public OctetString content;

    @Override
    public final AsnPrimitive toPrimitive() {

        EncodableVector seq = new EncodableVector(1);

        // Only include the content when it is present.
        AsnObjectContent:
        if (null != content) {
            seq.add(content);
        }

        DefiniteLengthSequence sequence = new DefiniteLengthSequence(seq);
        // Reset the cached encoded length.
        sequence.cachedLength = -1;
        return sequence;
    }
}
