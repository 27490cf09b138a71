// Stands in for okhttp's response body Source as the exchange codec (NetworkCall) names it.
package unnamed;

public class BodySource {
}
