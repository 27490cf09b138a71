// Stands in for okhttp's Request as written as the exchange codec (NetworkCall) names it.
package unnamed;

public class RequestHead {
}
