// Stands in for okhttp's connection attributes.
package unnamed;

public class Attributes {
}
