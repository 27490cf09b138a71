/*
 * Immutable, serializable label that names an owner class and an id, and is compared and hashed
 * only by its description text.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectLabel implements Serializable {
    public final String description;

    public ObjectLabel(Class lit_owner, String lit_id) {
        // hashCode() runs here while description is still null, so it returns 37*17 = 629 and
        // every label ends in @275; two labels with the same owner class and id are therefore
        // equal.
        description = lit_owner.getName() + "." + lit_id + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ObjectLabel)) return false;
        ObjectLabel other = (ObjectLabel) obj;
        return description.equals(other.description);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 37 * result + (description == null ? 0 : description.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return description;
    }
    
}
