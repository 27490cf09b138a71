/*
 * A read-only List view over an Address's lines that asks the Address again on every get and size,
 * so it always shows the Address's current lines; kind is never read.
 */
package unnamed;

import android.location.Address;

import java.util.AbstractList;

/**
 * The address lines of an Address, from line 0 to its last line index.
 */
public final class AddressLineList extends AbstractList<String> {
    public final int kind;
    public final Address address;

    public AddressLineList(int kind, Address address) {
        this.kind = kind;
        this.address = address;
    }

    @Override
    public String get(int index) {
        // No range check is done here; the index goes straight to getAddressLine.
        return address.getAddressLine(index);
    }

    @Override
    public int size() {
        // getMaxAddressLineIndex is -1 when the address has no lines.
        return address.getMaxAddressLineIndex() + 1;
    }
}
