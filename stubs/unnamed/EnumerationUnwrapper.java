// Stands in for the unidentified library helper that UnwrappingEnumeration maps each element through.
package unnamed;

import java.lang.ref.Reference;

public abstract class EnumerationUnwrapper {
    /** A reference gives its referent; any other element passes as it is. */
    public static Object unwrap(Object element) {
        return element instanceof Reference ? ((Reference) element).get() : element;
    }
}
