// Stands in for Play services' settable future that DirectBootUnlockReceiver completes with the unlock work.
package unnamed;

public final class ReceiverCallback extends FutureCompleter {
}
