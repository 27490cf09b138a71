// Stands in for the generated protobuf-lite Builder of ItemList.
package unnamed;

public final class ItemListBuilder extends HolderBase {
    public ItemListBuilder(ItemList defaultInstance) {
        super(defaultInstance);
    }

    public final ItemListBuilder setTitle(String value) {
        ensureMutable();
        ((ItemList) message).setTitle(value);
        return this;
    }

    public final ItemListBuilder setStartTime(long value) {
        ensureMutable();
        ((ItemList) message).setStartTime(value);
        return this;
    }

    public final ItemListBuilder addEntry(ItemEntry value) {
        ensureMutable();
        ((ItemList) message).addEntry(value);
        return this;
    }
}
