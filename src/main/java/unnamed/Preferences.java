/*
 * Creates the shared value once, during class initialization, from a PrefsHolder snapshot.
 */
package unnamed;

/**
 * The stored settings as an observable value, read again when they change.
 */
public abstract class Preferences {
    public static final PrincipalValue principalValue = new PrincipalValue(PrefsHolder.get());
}
