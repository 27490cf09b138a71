// Stands in for Guava's AbstractFuture.Cancellation: the stored value of a cancelled future.
package unnamed;

public final class Cancellation {
}
