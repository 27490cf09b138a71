// Stands in for an unidentified library interface that ConfigFlag declares; no member of it is called.
package unnamed;

public interface DerEncodable {
}
