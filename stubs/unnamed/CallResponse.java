// Stands in for okhttp's RealConnection as the exchange codec (NetworkCall) names it.
package unnamed;

public class CallResponse {
}
