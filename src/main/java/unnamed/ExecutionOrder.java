/*
 * An enum with one constant, SEQUENTIAL, as a Sequenced value.
 */
package unnamed;

public enum ExecutionOrder implements Sequenced {
    SEQUENTIAL,
}
