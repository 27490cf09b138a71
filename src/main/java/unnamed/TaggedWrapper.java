package unnamed;

public final class TaggedWrapper extends ASN1Object implements ASN1Encodable
{
    public final ASN1Object wrapped;

    public TaggedWrapper(TaggedObject taggedObject)
    {
        wrapped = taggedObject;
    }

    public TaggedWrapper(SequenceValue sequenceValue)
    {
        wrapped = sequenceValue;
    }

    /**
     * Both cases encode as explicit context-specific tags. A TaggedObject gets tag [2] and a
     * SequenceValue gets tag [1].
     */
    @Override
    public final ASN1Primitive toPrimitive()
    {
        ASN1Object value = wrapped;
        if (value instanceof TaggedObject)
            return new DERTaggedObject(true, 128, 2, value);
        return new DERTaggedObject(true, 1, value);
    }
}
