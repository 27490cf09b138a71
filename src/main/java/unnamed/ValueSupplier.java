/*
 * Supplies one value on demand as an untyped Object.
 */
package unnamed;

public interface ValueSupplier {
  Object get();
}
