// Stands in for the unidentified library element that an IdentityTransform maps.
package unnamed;

public class Element {
}
