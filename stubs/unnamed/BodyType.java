// Stands in for okhttp3.CacheControl.Companion, loaded before a cache-control parse.
package unnamed;

public final class BodyType {
    public static final BodyType INSTANCE = new BodyType();
}
