// Stands in for the unidentified library item that a DispatchRunnable hands to its Dispatcher.
package unnamed;

public class Item {
}
