/*
 * Holds one address-data value as a string and gives it value semantics: equality compares the
 * card strings through Objects2.areEqual, and the hash is the string's own hash code.
 */
package unnamed;

public final class AddressDataProperty implements DavProperty {
    public static final QName ADDRESS_DATA_QNAME = new QName("urn:ietf:params:xml:ns:carddav", "address-data");
    public final String card;

    public AddressDataProperty(String str) {
        this.card = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressDataProperty)) {
            return false;
        }
        AddressDataProperty addressDataProperty = (AddressDataProperty) obj;
        return Objects2.areEqual(this.card, addressDataProperty.card);
    }

    @Override
    public final int hashCode() {
        String str = this.card;
        // A null card hashes to 0 rather than throwing, so instances without a card can still go
        // in hash-based collections.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddressData(card=");
        return StringBuilders.appendClosing(sb, this.card, ')');
    }
}
