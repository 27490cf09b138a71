// Stands in for okhttp's Response.Builder as the exchange codec (NetworkCall) names it.
package unnamed;

public class ResponseContent {
}
