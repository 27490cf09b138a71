/*
 * Message holding a title, several long and int scalar fields and a repeated list of ItemEntry.
 * Each scalar setter sets its own bit in bitField (title 1, startTime 2, endTime 4, count 8,
 * offset 0x10, size 0x20, length 0x40). The has* methods test those bits to tell an explicit value
 * from a default. The entry list starts as the shared EMPTY_LIST, and each mutator calls
 * ensureEntriesMutable before changing it. dynamicMethod supplies the default instance, builder,
 * parser and schema to GeneratedMessage.
 */
package unnamed;

import java.util.List;

public final class ItemList extends GeneratedMessage {
    private static volatile Parser parser;
    private static final ItemList defaultInstance;
    private int bitField;
    private long startTime;
    private long endTime;
    private int count;
    private long offset;
    private long size;
    private long length;
    /**
     * Starts as the shared EMPTY_LIST; the entry mutators go through ensureEntriesMutable first,
     * so a list whose isMutable flag is false is not written to.
     */
    private ProtoList entries = EmptyLists.EMPTY_LIST;
    private String title = "";

    static {
        ItemList itemList = new ItemList();
        defaultInstance = itemList;
        GeneratedMessage.registerDefaultInstance(ItemList.class, itemList);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder)defaultInstance.newBuilderForType();
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (bitField & 4) != 0;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasCount() {
        return (bitField & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasSize() {
        return (bitField & 0x20) != 0;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean hasLength() {
        return (bitField & 0x40) != 0;
    }

    public final long getLength() {
        return this.length;
    }

    public final void setEntry(int index, ItemEntry value) {
        this.ensureEntriesMutable();
        this.entries.set(index, value);
    }

    public final void addEntry(ItemEntry value) {
        // A null entry is rejected through getClass before the list is copied or changed.
        value.getClass();
        this.ensureEntriesMutable();
        this.entries.add(value);
    }

    public final void addAllEntries(Iterable values) {
        this.ensureEntriesMutable();
        Message.addAllToList(values, this.entries);
    }

    public final void clearEntries() {
        // Resets to the shared empty list instead of clearing in place, so a list obtained earlier
        // from getEntriesList keeps its contents.
        this.entries = EmptyLists.EMPTY_LIST;
    }

    public final void removeEntry(int index) {
        this.ensureEntriesMutable();
        this.entries.remove(index);
    }

    public final void setTitle(String value) {
        // A null title throws before the presence bit is set, so a failed call leaves the message
        // unchanged.
        value.getClass();
        this.bitField |= 1;
        this.title = value;
    }

    public final void setStartTime(long value) {
        this.bitField |= 2;
        this.startTime = value;
    }

    public final void setEndTime(long value) {
        this.bitField |= 4;
        this.endTime = value;
    }

    public final void setOffset(long value) {
        this.bitField |= 0x10;
        this.offset = value;
    }

    public final void setSize(long value) {
        this.bitField |= 0x20;
        this.size = value;
    }

    @Override
    public final Object dynamicMethod(int n) {
        int n2 = n - 1;
        // The selector is shifted to zero-based: 0 gives the byte 1, 2 the schema, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser; 1 and any other value
        // throw.
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 == 2) {
            return new MessageInfo(defaultInstance, "", new Object[]{"", "", ItemEntry.class, "", "", "", "", "", "", ""});
        }
        if (n2 == 3) {
            return new ItemList();
        }
        if (n2 == 4) {
            return new ItemListBuilder(defaultInstance);
        }
        if (n2 == 5) {
            return defaultInstance;
        }
        if (n2 != 6) {
            throw null;
        }
        Parser parser = ItemList.parser;
        // Double-checked locking on the class, so concurrent first calls still create only one
        // parser.
        if (parser == null) {
            Parser parser2;
            synchronized (ItemList.class) {
                if ((parser2 = ItemList.parser) == null) {
                    parser2 = new InstanceParser(defaultInstance);
                    ItemList.parser = parser2;
                }
            }
            return parser2;
        }
        return parser;
    }

    public final void setLength(final long length) {
        this.bitField |= 64;
        this.length = length;
    }

    // Replaces the entry list with a mutable copy before it is changed.
    public final void ensureEntriesMutable() {
        ProtoList entries;
        entries = this.entries;
        // The cast assumes every entry list here is a MutabilityList; the first change after
        // construction or clearEntries pays for one copy, and later changes write in place.
        if (!((MutabilityList)entries).isMutable) {
            this.entries = AttemptLogger.mutableCopy(entries);
        }
    }

    public final List getEntriesList() {
        // Returns the live list rather than a copy; once the list is mutable, later add, set and
        // remove calls change the same object.
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final ItemEntry getEntry(final int index) {
        return (ItemEntry) this.entries.get(index);
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasStartTime() {
        return (bitField & 2) != 0;
    }
}
