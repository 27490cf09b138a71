// Stands in for the unidentified library header of a binary payload.
package unnamed;

public class BinaryHeader {
}
