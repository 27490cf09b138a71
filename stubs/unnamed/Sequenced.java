// Stands in for the unidentified library interface of ExecutionOrder.
package unnamed;

public interface Sequenced {
}
