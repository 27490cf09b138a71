package unnamed;

public final class TaggedSequence extends Asn1Object {
    public ObjectIdentifier identifier;
    public Asn1Object value;
    public Extras extras;

    public TaggedSequence(ObjectIdentifier identifier, ContentObject value, ExtrasBase extras) {
        this.identifier = identifier;
        this.value = value;
        this.extras = extras;
    }

    /**
     * Returns the same object if it is already a TaggedSequence, and null for null. Otherwise
     * element 0 must be the identifier and element 1 a tagged value, which is unwrapped. Extras
     * are read only when the sequence has exactly three elements.
     */
    public static TaggedSequence parse(Asn1Encodable obj) {
        if (obj instanceof TaggedSequence) {
            return (TaggedSequence) obj;
        }

        if (obj != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
            TaggedSequence taggedSequence = new TaggedSequence();
            taggedSequence.identifier = (ObjectIdentifier) sequence.getObjectAt(0);
            taggedSequence.value = ((TaggedValue) sequence.getObjectAt(1)).getObject();
            if (sequence.size() == 3) {
                taggedSequence.extras = (Extras) sequence.getObjectAt(2);
            }
            return taggedSequence;
        }

        return null;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(3);
        v.add(identifier);
        // The value always goes under explicit tag 0. Extras follow it only when they are set.
        v.add(new ExplicitTag(true, 0, value));
        if (extras != null) {
            v.add(extras);
        }

        BerSequence sequence = new BerSequence(v);
        sequence.encodedLength = -1;
        return sequence;
    }

    public TaggedSequence() {}
}
