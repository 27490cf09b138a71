// Stands in for the options (unidentified library) passed with a TargetOwner; no member of it is called.
package unnamed;

public final class OwnerOptions {
}
