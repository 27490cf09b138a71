// Stands in for the unidentified Bouncy Castle base with a copy constructor that ReferenceCopy extends.
package unnamed;

public abstract class ReferenceBase {
    public ReferenceBase() {
    }

    public ReferenceBase(ReferenceBase other) {
    }
}
