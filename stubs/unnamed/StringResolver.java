// Stands in for an unidentified library lookup interface: a value for a key and a URL, or null.
package unnamed;

public interface StringResolver {
    String lookup(String key, String url);
}
