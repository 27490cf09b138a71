// Stands in for protobuf-lite's ProtobufArrayList (AbstractProtobufList): a list that refuses changes once made immutable.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class MutabilityList extends ArrayList implements ProtoList {
    public boolean isMutable = true;

    public MutabilityList() {
    }

    public MutabilityList(Collection values) {
        super(values);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    /**
     * Adding at an index, clear and removing by value skip this check here, though
     * ProtobufArrayList checks them too.
     */
    private void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object value) {
        ensureIsMutable();
        return super.add(value);
    }

    @Override
    public boolean addAll(Collection values) {
        ensureIsMutable();
        return super.addAll(values);
    }

    @Override
    public Object set(int index, Object value) {
        ensureIsMutable();
        return super.set(index, value);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }
}
