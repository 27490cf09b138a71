// Stands in for the unidentified library slot that a ReceiverRegistration built with a count holds one of per index.
package unnamed;

public class Slot {
    public Object value;
}
