// Stands in for Play-services measurement's supplier of one flag store: the store held in a value holder.
package unnamed;

public final class StoreSupplier {
    public final ValueHolder holder = new ValueHolder();

    public StoreSupplier(Object store) {
        holder.set(store);
    }
}
