// Stands in for kotlin.enums.EnumEntries of ChecksumEntry: the enum's constants as a list.
package unnamed;

import java.util.AbstractList;

public final class EntryList extends AbstractList<ChecksumEntry> {
    private final ChecksumEntry[] entries;

    public EntryList(ChecksumEntry[] entries) {
        this.entries = entries;
    }

    @Override
    public ChecksumEntry get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
