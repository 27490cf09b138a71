// Stands in for the unidentified library message that FutureAggregator's merge carries.
package unnamed;

public class Message {
}
