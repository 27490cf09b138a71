// Stands in for play-services' sign-in API holder: only its client key, which nothing uses to sign in.
package unnamed;

public abstract class GoogleAuth {
    public static final Key defaultKey = new Key();
}
