package unnamed;

public final class DigestInfoHolder extends Asn1ObjectBase {
    public AlgorithmId algorithm;
    public ParamsBlock parameters;

    /**
     * Returns the same instance when already parsed, builds a new one from a sequence, and returns
     * null for null input.
     */
    public static DigestInfoHolder getInstance(final Asn1ObjectBase obj) {
        if (obj instanceof DigestInfoHolder) {
            return (DigestInfoHolder) obj;
        }
        if (obj != null) {
            final Asn1Sequence instance = Asn1Sequence.getInstance(obj);
            final DigestInfoHolder result = new DigestInfoHolder();
            result.algorithm = AlgorithmId.getInstance(instance.getObjectAt(0));
            // The second element is optional; when absent, parameters stays null.
            if (instance.size() > 1) {
                result.parameters = ParamsBlock.getInstance((TaggedType) TaggedType.PARSER.parse((Asn1Element) instance.getObjectAt(1), true));
            }
            return result;
        }
        return null;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        final Asn1EncodableVector vector = new Asn1EncodableVector(2);
        vector.add(algorithm);
        // Parameters are written only when present, as explicit tag 0, matching the parse side.
        if (parameters != null) {
            vector.add(new DERTaggedObject(true, 0, parameters));
        }
        final BerSequence sequence = new BerSequence(vector);
        sequence.length = -1;
        return sequence;
    }
}
