// Stands in for the unidentified library listener that a ReceiverRegistration subclass is given.
package unnamed;

public interface StateListener {
}
