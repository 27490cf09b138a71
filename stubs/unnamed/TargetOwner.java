// Stands in for the owner (unidentified library) that one role of DispatchAdapter holds; no member of it is called.
package unnamed;

public final class TargetOwner {
}
