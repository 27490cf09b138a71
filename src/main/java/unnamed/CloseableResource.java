/*
 * An AutoCloseable subtype that adds no members of its own.
 */
package unnamed;

public interface CloseableResource extends AutoCloseable {
}
