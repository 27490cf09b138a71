/*
 * Abstract holder of keyed extras whose equality, hash and text all come from its
 * insertion-ordered map; lookup through get is left to subclasses.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(CreationExtrasKey key);

    public final boolean equals(Object object) {
        if (!(object instanceof CreationExtras)) {
            return false;
        }
        return Objects2.areEqual(this.extras, ((CreationExtras) object).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
