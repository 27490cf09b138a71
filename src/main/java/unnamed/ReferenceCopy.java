/*
 * Concrete ReferenceBase, built either empty or from an existing base passed to the parent
 * constructor.
 */
package unnamed;

public final class ReferenceCopy extends ReferenceBase {
    public ReferenceCopy() {
    }

    public ReferenceCopy(ReferenceBase base) {
        super(base);
    }
}
