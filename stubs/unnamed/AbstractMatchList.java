// Stands in for kotlin.collections.AbstractList: size comes from getSize().
package unnamed;

import java.util.AbstractList;

public abstract class AbstractMatchList extends AbstractList {
    public final int kind;

    public AbstractMatchList(int kind) {
        this.kind = kind;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
