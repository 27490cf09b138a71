// Stands in for okhttp's Request as the exchange codec (NetworkCall) names it.
package unnamed;

public class OutgoingRequest {
}
