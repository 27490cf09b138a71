// Stands in for the unidentified library media type that ConsumerAdapter collects.
package unnamed;

public class HttpMediaType {
}
