// Stands in for okhttp's request body sink as the exchange codec (NetworkCall) names it.
package unnamed;

public class BodySink {
}
