// Stands in for the unidentified library interface that BoundedCursor implements.
package unnamed;

public interface UnidentifiedInterface {
}
