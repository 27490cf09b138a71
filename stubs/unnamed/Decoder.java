// Stands in for coil's Decoder: decodes one fetched source.
package unnamed;

public interface Decoder {
}
