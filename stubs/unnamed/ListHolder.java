// Stands in for the unidentified library class that ListConstructorAdapter's constructor reference builds: a list.
package unnamed;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
