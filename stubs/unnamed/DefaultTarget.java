// Stands in for the default target (unidentified library) of DispatchAdapter's no-argument role; no member of it is called.
package unnamed;

public final class DefaultTarget {
}
