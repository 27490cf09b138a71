// Stands in for the Play-services phenotype flag value source.
package unnamed;

public interface ValueSource {
}
