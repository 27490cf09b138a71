// Stands in for an unidentified library holder whose posted job asks for its host once it is attached.
package unnamed;

public abstract class Loader {
    /** The host it is attached to, or null. */
    public Object attached;

    public abstract void requireHost();
}
