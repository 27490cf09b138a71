// Stands in for the Play-services phenotype delegate interface that DelegatingHolder implements.
package unnamed;

public interface Delegate {
}
